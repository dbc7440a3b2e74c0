package dispatch

// Settings for an event dispatcher: how it runs and what it does with events it can't deliver.
class DispatchConfig(val mode: DispatchMode = DispatchMode.DEFAULT, val policy: DispatchPolicy = DispatchPolicy.DEFAULT)
