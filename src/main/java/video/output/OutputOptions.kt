package video.output

import java.io.File

/** Where a video recording is written. */
abstract class OutputOptions

/** Output to a file. */
class FileOutputOptions(val settings: Settings) : OutputOptions() {
    class Settings(private val file: File) {
        fun file(): File = file
    }
}

/** Output to a file descriptor. */
class DescriptorOutputOptions : OutputOptions()

/** Output to a stream. */
class StreamOutputOptions : OutputOptions()
