/*
 * Checks that each feature module's DataBinderMapperImpl resolves its own layouts to the expected
 * binding classes and rejects views whose tag does not match. Inflation goes through
 * DataBindingUtil, which picks the mapper for each layout, while the second test calls two module
 * mappers directly to see the errors and lookups they give.
 */
package androidx.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.proyecto.fit.tgcustom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMappersTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test fun eachModuleBindsItsOwnLayouts() {
        // There is one layout per module, so a missing or wrongly registered mapper shows up as a
        // wrong class or a failed inflate.
        mapOf(
            R.layout.dialog_layout_confirmation to app.ui.binding.ConfirmDialogBinding::class.java,
            R.layout.item_input_message to chatbinding.ItemInputMessageBinding::class.java,
            R.layout.fragment_my_centers to commonbinding.FragmentMyCentersBinding::class.java,
            R.layout.footer_custom_poll to app.ui.binding2.PointsBinding::class.java,
            R.layout.fragment_diet to dietbinding.FragmentDietBinding::class.java,
            R.layout.fragment_weigh to healthbinding.FragmentWeighBinding::class.java,
            R.layout.fragment_tracing to healthtestbinding.FragmentTracingBindingImpl::class.java,
            R.layout.fragment_induction_assistant_list to inductionbinding.FragmentInductionAssistantListBinding::class.java,
            R.layout.fragment_login to loginbinding.FragmentLoginBinding::class.java,
            R.layout.fragment_app_fit to profilebinding.FragmentAppFitBinding::class.java,
            R.layout.snackbar_permission to qrbinding.SnackbarPermissionBinding::class.java,
            R.layout.item_questionnaire to questionnaire.QuestionnaireItemBindingImpl::class.java,
            R.layout.fragment_delete_account to app.settings.binding.DeleteAccountBinding::class.java,
            R.layout.fragment_main_shop to shopbinding.FragmentMainShopBinding::class.java,
            R.layout.fragment_my_reservations to timetablebinding.FragmentMyReservationsBinding::class.java,
            R.layout.fragment_workout to trainingbinding.FragmentWorkoutBinding::class.java,
        ).forEach { (layout, bindingClass) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // Classes are compared exactly, so returning a base binding type in place of the
            // implementation fails.
            assertEquals(bindingClass, binding.javaClass)
            // The root view is tagged with its binding, so looking it up from the root returns the
            // same instance.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }

    @Test fun aLayoutIsRejectedUnderAWrongOrMissingTag() {
        val qr = com.zalnerix.qr.DataBinderMapperImpl()
        val diet = com.zalnerix.diet.DataBinderMapperImpl()
        // Tags follow the "layout/<name>_0" form; this one names a layout that neither mapper
        // owns.
        val view: View = FrameLayout(context).apply { tag = "layout/other_0" }

        // A mapper that owns the layout but finds another tag throws, naming the layout and the
        // tag it received.
        assertEquals(
            "The tag for snackbar_permission is invalid. Received: layout/other_0",
            assertThrows(IllegalArgumentException::class.java) { qr.getDataBinder(null, view, R.layout.snackbar_permission) }.message
        )
        assertEquals(
            "The tag for fragment_diet is invalid. Received: layout/other_0",
            assertThrows(IllegalArgumentException::class.java) { diet.getDataBinder(null, view, R.layout.fragment_diet) }.message
        )
        // When asked for a layout it does not own, the mapper returns null instead of throwing,
        // even under a mismatched tag.
        assertNull(qr.getDataBinder(null, view, R.layout.fragment_diet))

        view.tag = null
        // With no tag at all, the mapper throws a RuntimeException with its own message.
        assertEquals(
            "view must have a tag",
            assertThrows(RuntimeException::class.java) { qr.getDataBinder(null, view, R.layout.snackbar_permission) }.message
        )
        // getLayoutId turns a tag back into a layout id and gives 0 for a tag owned by another
        // module.
        assertEquals(R.layout.snackbar_permission, qr.getLayoutId("layout/snackbar_permission_0"))
        assertEquals(0, qr.getLayoutId("layout/fragment_diet_0"))
    }
}
