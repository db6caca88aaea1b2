package app.voip

/** A query answered without errors but also without data. */
class MissingDataException : Exception("The response holds no data")
