package model

/** A model parsed from a JSON response. */
interface ParsedModel
