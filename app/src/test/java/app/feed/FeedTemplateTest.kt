package app.feed

import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedTemplateTest {
    private val context = RuntimeEnvironment.getApplication()

    // a style-1 card puts the image box first in its row and fills the slots
    @Test
    fun compactCardFillsItsSlots() {
        val card = FeedTemplate(context, 360, 1, 0, 0, true, false)
        val root = card.rootLayout
        val density = context.resources.displayMetrics.density
        assertEquals((360 * density + 0.5f).toInt(), root.layoutParams.width)
        // top space, content row, bottom space, then the feedback bar
        assertEquals(4, root.childCount)
        val contentRow = root.getChildAt(1) as LinearLayout
        val imageBox = contentRow.getChildAt(1) as LinearLayout
        assertSame(card.imageFrame, imageBox.getChildAt(0))
        assertSame(card.dislikeLayout, (root.getChildAt(3) as LinearLayout).getChildAt(1))
        assertSame(card.logoView, card.overlayFrame.getChildAt(1))
    }

    // the title slot grows to two lines when textLimit reaches the card's scaled height
    @Test
    fun largeImageCardTakesTheTallTitleForALongText() {
        val short = FeedTemplate(context, 360, 2, 0, 0, false, false)
        val long = FeedTemplate(context, 360, 2, 10_000, 0, false, false)
        assertEquals(24f, (short.titleArea.layoutParams as LinearLayout.LayoutParams).weight)
        assertEquals(49f, (long.titleArea.layoutParams as LinearLayout.LayoutParams).weight)
        assertNull(short.dislikeLayout)
    }
}
