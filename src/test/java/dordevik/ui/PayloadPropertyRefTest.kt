package dordevik.ui

import com.stripe.android.financialconnections.presentation.Async
import institutions.InstitutionList
import org.junit.Assert.assertEquals
import org.junit.Test

class PayloadPropertyRefTest {
    @Test
    fun readsThePayload() {
        val payload = Async.a_3(InstitutionList(emptyList()))
        assertEquals(payload, PayloadPropertyRef.INSTANCE.get(DordeVikState(payload = payload)))
    }
}
