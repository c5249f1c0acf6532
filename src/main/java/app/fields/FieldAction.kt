package app.fields

/** An action a form field hands to its handler. */
interface FieldAction
