package jsonconfig

/** JSON settings of a serializer; enabled turns the option on. */
class JsonSettings {
    var enabled = false
}
