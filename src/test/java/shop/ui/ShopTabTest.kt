/*
 * End-to-end Robolectric checks of the Shop tab in HomeActivity. Every test starts MembersServer
 * with two seeded categories, selects a bottom tab by its label and reads the ShopFragment's
 * RecyclerView. Row 0 of that list is a category header, and each later row holds a left and a
 * right product. The server answers on other threads, so every check that follows an action polls
 * with waitUntil, which runs the main looper between tries. The helpers find fragments by type and
 * views by id, and fail at once when one is missing or, for fragments, duplicated.
 */
package shop.ui

import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.shop.ui.OrderByDialogFragment
import app.shop.ui.ShopFilterDialogFragment
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.shop.PriceProduct
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.UrlImage
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.home.HomeActivity
import ij.ShopNavFragment
import membersserver.MembersServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Shop tab against the catalogue that the test seeds on the members-server stand-in:
 * "Nutrition" (Protein 1, Vitamins 2, Snacks 3, Protein 4, ... Snacks 24 at 5.00, 7.50, 10.00,
 * ...; 1, 4, 7, ... discounted by 5; the first three highlighted) and "Clothing" (Shirts 1, Shoes
 * 2, ... Shirts 5, none priced), each product with two pictures.
 */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {
    @get:Rule val rule = createAndroidComposeRule<HomeActivity>()
    private val server = MembersServer()

    @Before fun startServer() {
        server.start()
        // Nutrition has 24 products over 3 filters, and Clothing has 5 products over 2 filters
        // with no prices.
        category("nutrition", "Nutrition", listOf("Protein", "Vitamins", "Snacks"), 24)
        category("clothing", "Clothing", listOf("Shirts", "Shoes"), 5, priced = false)
    }

    private fun category(id: String, name: String, filters: List<String>, count: Int, priced: Boolean = true) {
        // Filter ids are the category id, a dash and the lowercased name, for example
        // nutrition-protein; the filter's own children are null.
        val children = filters.map { ShopCategoryItemDto("$id-${it.lowercase()}", it, null) }
        server.shop.putCategory(ShopCategoryItemDto(id, name, children))
        repeat(count) { i ->
            val filter = children[i % children.size]
            // The price rises by 2.5 per product. For i = 0 it is 5.0, with an old price of 5.0 +
            // 5 = 10.0, because 0 % 3 == 0. For i = 1 it is 7.5, with an old price of 0.0.
            val price = 5 + 2.5 * i
            val images = ArrayList((1..2).map { UrlImage("http://localhost:8089/shop/images/$id-${i + 1}-$it.png") })
            val product = Product("$id-${i + 1}", "${filter.name} ${i + 1}", "${filter.name} of the centre's shop", images[0],
                PriceProduct(price, if (i % 3 == 0) price + 5 else 0.0).takeIf { priced }, images)
            // Only i = 0, 1 and 2 are highlighted, which gives the three cards the highlight test
            // expects.
            server.shop.putProduct(id, product, setOf(filter.id), highlighted = i < 3)
        }
    }

    @After fun stopServer() = server.shutdown()

    /**
     * Runs every task queued on Robolectric's paused main looper, including posted UI updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the server's answers, which arrive on other threads, reach the screen. */
    private fun waitUntil(condition: () -> Boolean) {
        // The deadline is 10 seconds. runCatching turns exceptions thrown by the condition, such
        // as a missing view or fragment, into false, so polling continues until the assertion
        // fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!runCatching(condition).getOrDefault(false)) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * single() throws when there is no fragment of the type or more than one.
     */
    private inline fun <reified F : Fragment> FragmentManager.find(): F = fragments.filterIsInstance<F>().single()

    /**
     * The !! turns an id that is absent from this view's subtree into an immediate failure.
     */
    private fun <V : View> View.find(id: Int): V = findViewById<V>(id)!!

    /**
     * These are getters, so each use looks the fragment and views up again.
     */
    private val shop get() = rule.activity.supportFragmentManager.find<ShopFragment>()
    /**
     * The shop fragment's root view is the RecyclerView itself.
     */
    private val list get() = shop.requireView() as RecyclerView
    /**
     * Going through row(0) scrolls the list back to the top as a side effect of every header
     * access.
     */
    private val header get() = (list.getChildViewHolder(row(0)) as CategoryHeaderViewHolder).binding

    private fun openTab(label: String) {
        // Matching text and selectability together picks the tab item, not other text that reads
        // the same.
        rule.onNode(hasText(label) and isSelectable()).performClick()
        rule.waitForIdle()
    }

    private fun openShop() {
        openTab("Shop")
        // More than one item means that at least one product row sits under the header, and the
        // highlight strip must be bound too.
        waitUntil { list.adapter!!.itemCount > 1 && header.rvHighlights.adapter != null }
    }

    private fun row(position: Int): View {
        // Scrolling and idling lay the position out, because findViewHolderForAdapterPosition
        // gives null for positions with no laid-out holder.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The name, price and old price of a product of a pair row; null when the slot is hidden. */
    private fun product(position: Int, side: Int): List<String>? {
        // side is the id of the left or right slot. A hidden slot gives null, and a hidden text
        // view inside a visible slot gives "".
        val cell = row(position).find<View>(side).takeIf { it.isVisible } ?: return null
        return listOf(R.id.tv_shop_product_name, R.id.tv_shop_product_price, R.id.tv_shop_product_price_before_discount)
            .map { id -> cell.find<TextView>(id).let { if (it.isVisible) it.text.toString() else "" } }
    }

    /**
     * The names in row 1, used as the polling condition after each change of list contents.
     */
    private fun firstNames() = listOf(product(1, R.id.product_left)?.get(0), product(1, R.id.product_right)?.get(0))

    @Test fun tabShowsCategoriesAndTheirProductsInPairsPageByPage() {
        openShop()
        val tabs = header.tabCategories
        assertEquals(listOf("Nutrition", "Clothing"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(0, tabs.selectedTabPosition)
        // Product i = 0 is shown at 5.00 with an old price of 10.00, from the seeding formula.
        assertEquals(listOf("Protein 1", "5.00€", "10.00€"), product(1, R.id.product_left))
        // An old price of 0.0 is expected to hide the old-price text, which reads as "".
        assertEquals(listOf("Vitamins 2", "7.50€", ""), product(1, R.id.product_right))
        // The header plus 5 pair rows, so the first load shows 10 of the 24 products.
        assertEquals(1 + 5, list.adapter!!.itemCount)

        // Showing the last loaded row is expected to fetch the next page.
        row(5)
        waitUntil { list.adapter!!.itemCount == 1 + 10 }
        // Row 10's right slot is product 20, so i = 19: 19 % 3 = 1 gives Vitamins, and the price
        // is 5 + 2.5 × 19 = 52.50. 19 % 3 is not 0, so there is no old price.
        assertEquals(listOf("Vitamins 20", "52.50€", ""), product(10, R.id.product_right))

        header.tabCategories.getTabAt(1)!!.select()
        waitUntil { firstNames() == listOf("Shirts 1", "Shoes 2") }
        // The rows that showed priced products show none for these.
        assertEquals(listOf(listOf("Shirts 1", "", ""), listOf("Shoes 2", "", "")), listOf(product(1, R.id.product_left), product(1, R.id.product_right)))
        // Five products fill 3 rows, so the right slot of row 3 is hidden and gives null.
        assertEquals(1 + 3, list.adapter!!.itemCount)
        assertEquals(null, product(3, R.id.product_right))
    }

    @Test fun highlightsShowNamePriceAndStruckOldPriceAndOpenOnTap() {
        openShop()
        val strip = header.rvHighlights
        assertEquals("Nutrition", header.tvHighlightsTitle.text.toString())
        // Three highlighted products were seeded.
        assertEquals(3, strip.adapter!!.itemCount)
        // The strip is not scrolled, so its first child is the card at position 0.
        val first = strip.getChildAt(0)
        assertEquals("Protein 1", first.find<TextView>(R.id.name).text.toString())
        assertEquals("5.00€", first.find<TextView>(R.id.price).text.toString())
        val oldPrice = first.find<TextView>(R.id.price_before_discount)
        assertEquals("10.00€", oldPrice.text.toString())
        // The old price is drawn struck through by a paint flag, not by text spans.
        assertTrue(oldPrice.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // The second highlight, i = 1, has an old price of 0.0, so that view is hidden.
        assertTrue(!strip.getChildAt(1).find<View>(R.id.price_before_discount).isVisible)

        first.performClick()
        idle()
        // A tap on a highlight is expected to open the gallery as a child fragment of
        // ShopFragment.
        val gallery = shop.childFragmentManager.find<ProductGalleryFragment>()
        // substringAfter drops the scheme, host and port, leaving the seeded image paths of
        // product 1.
        assertEquals(listOf("shop/images/nutrition-1-1.png", "shop/images/nutrition-1-2.png"),
            gallery.images.map { it.url!!.substringAfter("8089/") })

        // The holder bound again, as when it is recycled, to a product without a price shows none.
        val head = list.getChildViewHolder(row(0)) as CategoryHeaderViewHolder
        // Binds a new adapter holding one product without prices into the holder that already
        // shows prices. This shows that binding clears old values rather than leaving them from
        // the earlier product.
        HighlightProductAdapter(ShopHighlightsProducts(listOf(Product("towel", "Towel", null, null, null, null))), head.callback, head.currency)
            .onBindViewHolder(strip.getChildViewHolder(first), 0)
        assertEquals(listOf("Towel", "", false), listOf(first.find<TextView>(R.id.name).text.toString(),
            first.find<TextView>(R.id.price).text.toString(), first.find<View>(R.id.price_before_discount).isVisible))
    }

    @Test fun searchShowsTheMatchingProductsOrNone() {
        openShop()
        val search = header.searchComponent.binding.etSearch
        // A lowercase "snack" is expected to match "Snacks", so the search ignores case. Snacks 3,
        // 6, … 24 are 8 products, which fill 4 rows.
        search.setText("snack")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { firstNames() == listOf("Snacks 3", "Snacks 6") }
        assertEquals(1 + 4, list.adapter!!.itemCount)
        // The category tabs are expected to hide while search results are shown.
        assertTrue(!header.tabCategories.isVisible)

        header.searchComponent.binding.etSearch.setText("tent")
        header.searchComponent.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // No product contains "tent", so only the header row remains.
        waitUntil { list.adapter!!.itemCount == 1 }
    }

    @Test fun orderDialogChoiceReordersAndResetClearsIt() {
        openShop()
        header.layoutOrder.performClick()
        idle()
        val dialog = shop.childFragmentManager.find<OrderByDialogFragment>().requireView()
        dialog.find<View>(R.id.rb_alphabetical_desc).performClick()
        dialog.find<View>(R.id.btn_apply).performClick()
        // The order compares names as text, so "Vitamins 8" > "Vitamins 5" > "Vitamins 23" puts 8
        // and 5 first.
        waitUntil { firstNames() == listOf("Vitamins 8", "Vitamins 5") }
        assertEquals("Z to A", header.tvOrderType.text.toString())
        assertEquals("Reset", header.tvSortAction.text.toString())

        header.tvSortAction.performClick()
        // Reset restores lowest price first: Protein 1 at 5.00, then Vitamins 2 at 7.50.
        waitUntil { firstNames() == listOf("Protein 1", "Vitamins 2") }
        assertEquals("Lowest price first", header.tvOrderType.text.toString())
        assertEquals("Sort", header.tvSortAction.text.toString())
    }

    private fun applyFilters(vararg names: String) {
        header.card.layoutFilter.performClick()
        idle()
        val dialog = shop.childFragmentManager.find<ShopFilterDialogFragment>()
        val view = dialog.requireView()
        // The dialog must name the category of the tab selected when it opened.
        assertEquals(header.tabCategories.run { getTabAt(selectedTabPosition)!!.text.toString() },
            view.find<TextView>(R.id.tv_category_name).text.toString())
        val filters = view.find<RecyclerView>(R.id.rv_filters)
        // The filter rows arrive from the server, so the test waits for at least one before
        // ticking.
        waitUntil { filters.childCount > 0 }
        // first throws when no checkbox carries the label, which fails the test.
        names.forEach { name -> filters.children.first { (it as CheckBox).text.toString() == name }.performClick() }
        view.find<View>(R.id.btn_apply).performClick()
        idle()
    }

    @Test fun filterDialogChoicesFilterTheProductsAndShowTheirLabels() {
        openShop()
        applyFilters("Protein", "Vitamins", "Snacks")
        waitUntil { header.tvFilterLabels.text.isNotEmpty() }
        assertTrue(header.btnSeeMoreFilters.isVisible)
        assertEquals("Protein\nVitamins\nSnacks", header.tvFilterLabels.text.toString())
        // Collapsed, the three labels show on 2 lines; See more raises the limit to 3, one per
        // label.
        assertEquals(2, header.tvFilterLabels.maxLines)
        header.btnSeeMoreFilters.performClick()
        assertEquals(3, header.tvFilterLabels.maxLines)

        header.tabCategories.getTabAt(1)!!.select()
        waitUntil { firstNames() == listOf("Shirts 1", "Shoes 2") }
        applyFilters("Shoes")
        // Shoes is every other Clothing product, i = 1 and 3, so Shoes 2 and Shoes 4 fill a single
        // row.
        waitUntil { firstNames() == listOf("Shoes 2", "Shoes 4") }
        assertEquals(1 + 1, list.adapter!!.itemCount)
        assertEquals("Shoes", header.tvFilterLabels.text.toString())
        // With one label there is nothing to expand, so See more is expected to be hidden.
        assertTrue(!header.btnSeeMoreFilters.isVisible)
    }

    @Test fun plainProductListOpensTheTappedProductsGallery() {
        openTab("More")
        val nav = rule.activity.supportFragmentManager.find<ShopNavFragment>()
        val products = nav.requireView().find<RecyclerView>(R.id.rv_shop_nav_products)
        // The test waits both for the three items and for at least one row to be laid out before
        // it reads position 0.
        waitUntil { products.adapter!!.itemCount == 3 && products.childCount > 0 }
        val first = products.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Protein 1", first.find<TextView>(R.id.tv_shop_product_name).text.toString())
        first.performClick()
        idle()
        val pager = nav.childFragmentManager.find<ProductGalleryFragment>().requireView() as ViewPager2
        // One page per seeded image of the tapped product.
        assertEquals(2, pager.adapter!!.itemCount)
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        val pages = pager.getChildAt(0) as RecyclerView
        waitUntil { pages.findViewHolderForAdapterPosition(0) != null }
        val page = pages.findViewHolderForAdapterPosition(0) as ProductImageViewHolder
        assertTrue(page.boundUrl!!.endsWith("shop/images/nutrition-1-1.png"))
    }

    @Test fun shopBroadcastFromTheShopNavButtonOpensTheShopTab() {
        openTab("More")
        rule.activity.supportFragmentManager.find<ShopNavFragment>().requireView()
            .find<View>(R.id.btn_shop_nav_go_to_shop).performClick()
        rule.waitForIdle()
        // The button is expected to switch navigation to the marketplace route and load the shop
        // list.
        assertEquals("tabMarketplace", rule.activity.navController.currentDestination?.route)
        waitUntil { list.adapter!!.itemCount > 1 }
    }
}
