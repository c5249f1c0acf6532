package shoppay

import org.junit.Assert.assertEquals
import org.junit.Test

class PreviewLambdaTest {
    @Test
    fun previewRunsItsContentWithZeroFlags() {
        var flags: Any? = null
        val content = lambdas.ComposableContent(0) { c, f -> flags = f; label("Preview").invoke(c, f) }
        val root = render { PreviewLambda(content).invoke(it, 5) }
        assertEquals(listOf("Preview"), root.texts())
        assertEquals(0, flags)
    }
}
