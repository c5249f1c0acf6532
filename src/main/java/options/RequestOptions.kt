package options

// Options of a request: the configuration value it is built with.
class RequestOptions private constructor(@JvmField val config: Int) {
    class Builder {
        private var config = 0

        fun setConfig(config: Int): Builder {
            this.config = config
            return this
        }

        fun build(): RequestOptions = RequestOptions(config)
    }
}
