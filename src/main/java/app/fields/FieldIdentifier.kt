package app.fields

/**
 * Names a form field; used as the key of a section's raw values.
 */
enum class FieldIdentifier {
    Name,
    Email,
    Country,
    Address,
    Phone,
    SameAsShipping,
    expiryYear,
}
