/*
 * RxJava mapping function that sends one incoming event to one of several screens or to the
 * products repository. The kind given at construction decides both which type target is cast to
 * and how the value is read. A kind that does not match the target's type throws
 * ClassCastException on the first apply. Each case returns what its target gives back, such as a
 * view-state update, a search history source, or an empty Observable when nothing applies, so
 * callers must expect a different result type for each kind.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.course.CourseFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoicesAdapter
import com.torvifen.mc.ui.itemDetail.quantityPicker.QuantityPickerDialog
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.productDetail.ProductDetailOptionValuesAdapter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.math.BigDecimal
import kotlin.Unit

internal class FragmentEventMapper(private val target: Any, private val kind: Int) :
    Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Any?): Any? = when (kind) {
        // The input is a Nullable wrapper, and its possibly null value is passed on as the search
        // text.
        0 -> (target as McProductsRepository).srcLocal.products
            .getSearchHistory((it as Nullable<String>).value)
        // The input value is ignored and the same state update is always applied.
        1 ->
            (target as CreateOrderFragment).run {
                viewModel.updateViewState(CreateOrderStateUpdate)
            }
        2 -> (target as OtherDestinationFragment).run {
            viewModel.updateViewState(OtherDestinationStateUpdate(this))
        }
        // Course choice events: adding a simple choice and changing quantities go to the view
        // model, with -1 or 1 as the change; opening a choice's detail is scheduled on the main
        // scheduler.
        3 -> (target as CourseFragment).run {
            (it as CourseChoicesAdapter.Event).let { event ->
                when (event) {
                    is CourseChoicesAdapter.Event.AddSkuSimpleCourseChoice ->
                        viewModel.addSimpleCourseChoice(event.productDetail)
                    is CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromProduct ->
                        fromCallableResult(AppScheduler.main, CourseChoiceFromProductOpener(event, this))
                    is CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromSelected ->
                        fromCallableResult(AppScheduler.main, CourseChoiceFromSelectedOpener(this, event))
                    is CourseChoicesAdapter.Event.DecreaseCourseChoiceQt ->
                        viewModel.changeCourseChoiceQt(event.courseChoiceId, -1)
                    is CourseChoicesAdapter.Event.IncreaseCourseChoiceQt ->
                        viewModel.changeCourseChoiceQt(event.courseChoiceId, 1)
                }
            }
        }
        // The input must be a BigDecimal quantity, and the result is cast to a source of
        // McResult<Unit>.
        4 -> (target as QuantityPickerDialog).run {
            setQuantityObservable((it as BigDecimal)) as ObservableSource<McResult<Unit>>
        }
        else -> {
            (target as ProductDetailFragment).run {
                (it as ProductDetailOptionValuesAdapter.Event).let { event ->
                    if (event is ProductDetailOptionValuesAdapter.Event.RemoveOptionValue) {
                        // Only option value removals change the view state; any other adapter
                        // event maps to an empty Observable, so it emits nothing.
                        viewModel.updateViewState(OptionValueRemovalUpdate(event))
                    } else {
                        Observable.empty<Any>()
                    }
                }
            }
        }
    }
}
