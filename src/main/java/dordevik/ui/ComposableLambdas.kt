/*
 * Holds reusable Compose content as singleton lambda values. Three of them take a LazyItemScope
 * receiver, so they can be passed straight in as lazy-list item content. The other two are plain
 * composables for title and icon slots. Colors and the title style are read from the LocalColors
 * and LocalTypography composition locals at composition time, so they follow whatever theme values
 * are provided above the call site.
 */
package dordevik.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.stripe.android.financialconnections.R
import theme.LocalColors
import theme.LocalTypography

object ComposableLambdas {
    /**
     * Declared once in an object, so every caller receives the same lambda instance.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        ListHeader(modifier = Modifier.padding(horizontal = 8.dp))
    }

    /**
     * Same divider as divider8Item, except that the height modifier is 24 dp instead of 8 dp.
     */
    val divider24Item: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(modifier = Modifier.height(24.dp))
    }

    val divider8Item: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(modifier = Modifier.height(8.dp))
    }

    val titleItem: @Composable () -> Unit = {
        Text(
          text = stringResource(
            id = R.string.financial_connections_search_title
          ),
          style = LocalTypography.current.titleStyle,
          color = LocalColors.current.textColor
        )
    }

    /**
     * The tint comes from LocalColors.iconColor, so the drawable is drawn in the theme's icon
     * color rather than its own colors.
     */
    val searchIconItem: @Composable () -> Unit = {
        Icon(
          painter = painterResource(
            id = R.drawable.stripe_ic_search_16
          ),
          contentDescription = "Search icon",
          tint = LocalColors.current.iconColor
        )
    }
}
