package monitor

import logging.Logger

/** The connectivity monitor's logger. */
object MonitorLog {
    @JvmField val logger = Logger("ConnectionMonitor")
}
