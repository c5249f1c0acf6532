package dordevik.ui

import com.stripe.android.financialconnections.presentation.Async
import org.junit.Assert.assertSame
import org.junit.Test

class SearchInstitutionsPropertyRefTest {
    @Test
    fun readsTheSearch() {
        assertSame(Async.Loading, SearchInstitutionsPropertyRef.INSTANCE.get(DordeVikState(searchInstitutions = Async.Loading)))
    }
}
