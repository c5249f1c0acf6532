package imagepicker

/** The item limit of a multiple pick: the options' limit, or no limit. */
object PickerLimits {
    @JvmStatic
    fun maxItems(options: PickerMessages.GeneralOptions): Int = options.limit?.toInt() ?: Int.MAX_VALUE
}
