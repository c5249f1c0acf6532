package images

/**
 * An image given by its drawable resource.
 */
data class ImageSource(val resourceId: Int)
