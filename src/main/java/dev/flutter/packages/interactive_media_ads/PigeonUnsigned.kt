/*
 * Reads one primitive array element as its unsigned Kotlin value, boxed as Any; for example, byte
 * -1 becomes UByte 255.
 */
@file:JvmName("PigeonUnsigned")

package dev.flutter.packages.interactive_media_ads

// Boxed unsigned array elements for the Java side, which cannot name the unsigned types' members.

fun uByteAt(array: ByteArray, index: Int): Any = array[index].toUByte()

fun uIntAt(array: IntArray, index: Int): Any = array[index].toUInt()

fun uLongAt(array: LongArray, index: Int): Any = array[index].toULong()

fun uShortAt(array: ShortArray, index: Int): Any = array[index].toUShort()
