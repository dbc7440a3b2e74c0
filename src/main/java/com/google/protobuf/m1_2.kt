package com.google.protobuf

import java.nio.ByteBuffer

/** A byte string backed by a ByteBuffer ([a]); l1 reads it as a stream. */
class m1_2(@JvmField val a: ByteBuffer)
