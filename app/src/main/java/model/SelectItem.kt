package model

/** A choice shown by its title and stored by its value (saved as JSON by the speak-engine picker). */
data class SelectItem<T>(val title: String, val value: T)
