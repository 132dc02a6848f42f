package model

/** A file or document could not be read. */
class ReadException(message: String) : RuntimeException(message)
