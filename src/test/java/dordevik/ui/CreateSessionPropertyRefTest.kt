package dordevik.ui

import com.stripe.android.financialconnections.presentation.Async
import org.junit.Assert.assertSame
import org.junit.Test

class CreateSessionPropertyRefTest {
    @Test
    fun readsTheSessionRequest() {
        assertSame(Async.Loading, CreateSessionPropertyRef.INSTANCE.get(DordeVikState(createSessionForInstitution = Async.Loading)))
    }

    @Test(expected = ClassCastException::class)
    fun otherReceiversFail() {
        CreateSessionPropertyRef.INSTANCE.get("state")
    }
}
