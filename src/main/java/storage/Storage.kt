/*
 * Declares an empty interface with no members or methods.
 */
package storage

interface Storage
