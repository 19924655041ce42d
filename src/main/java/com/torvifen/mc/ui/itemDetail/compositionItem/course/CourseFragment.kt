/*
 * Shows one course of a composition item and lets the user pick, adjust and confirm its choices.
 * The navigation args choose the item and course, and the view model is the course part of the
 * composition view model found through the itemDetailCompositionNavigation graph. onViewCreated
 * wires the toolbar, the list and the confirm button. onResume subscribes to the view state,
 * passes each state to render, and routes adapter events and paging requests to the view model.
 * onDestroy clears the view model.
 */
package com.torvifen.mc.ui.itemDetail.compositionItem.course

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.support.v7.widget.navigationClicks
import com.torvifen.mc.common.android.PagingScrollListener
import com.torvifen.mc.common.android.init
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.CompositionItemViewModel
import com.torvifen.mc.ui.itemDetail.compositionItem.course.state.CourseViewState
import com.torvifen.mc.ui.itemDetail.compositionItem.course.ui.CourseChoicesAdapter

import kotlinx.android.synthetic.main.fragment_item_detail_course.*
import unnamed.CourseChoiceClickAction
import unnamed.CourseChoiceNavigationLambda

class CourseFragment : BaseFragment(R.layout.fragment_item_detail_course) {

    /**
     * As a lazy delegate, the lookup waits until viewModel is first read instead of running when
     * the fragment is constructed.
     */
    private val viewModelDelegate = lazy {
        getNavigationHostViewModel(R.id.itemDetailCompositionNavigation, CompositionItemViewModel::class).course
    }

    private val argsDelegate: NavArgsLazy<CourseFragmentArgs> = navArgs()
    val args: CourseFragmentArgs get() = argsDelegate.value

    val viewModel: CourseViewModel by viewModelDelegate
    private val courseChoicesAdapter = CourseChoicesAdapter()
    private val courseChoicesScrollListener = PagingScrollListener()

    /**
     * The min and max rows are hidden when their bound is null. The button shows a check once the
     * course is satisfied and an exclamation mark otherwise. The spinner turns only while the
     * first page of available choices loads.
     */
    private fun render(state: CourseViewState) {
        toolbar.title = state.itemData.description

        courseTextView.text = state.course.description
        selectedChoicesTextView.text = state.course.qt.toString()

        minChoicesLinearLayout.isVisible = state.course.min != null
        minChoicesTextView.text = state.course.min?.toString()
        maxChoicesLinearLayout.isVisible = state.course.max != null
        maxChoicesTextView.text = state.course.max?.toString()

        val icon = if (state.course.satisfied) R.drawable.ic_check else R.drawable.ic_esclamation_mark
        floatingActionButton.setImageResource(icon)

        refreshSpinner.setRefreshing(state.availableChoices.loadingFirstPage)

        courseChoicesAdapter.updateCourseChoices(state)
    }

    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // These subscriptions are made again on every resume; state is observed on
        // AppScheduler.main because render writes to views.
        viewModel.getViewState(args.compositionItemId, args.courseId)
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(
                onNext = { render(it) }
            )

        refreshSpinner.setOnRefreshListener { viewModel.refresh() }

        // flatMap lets the streams of successive events overlap. Opening a choice detail runs on
        // the main scheduler, and quantity changes pass a delta of -1 or +1 to the view model.
        courseChoicesAdapter.adapterEvents
            .flatMap { event ->
                when (event) {
                    is CourseChoicesAdapter.Event.AddSkuSimpleCourseChoice -> viewModel.addSimpleCourseChoice(event.productDetail)
                    is CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromProduct ->
                        fromCallableResult(AppScheduler.main, CourseChoiceNavigationLambda(event, this))
                    is CourseChoicesAdapter.Event.OpenCourseChoiceDetailFromSelected ->
                        fromCallableResult(AppScheduler.main, CourseChoiceClickAction(this, event))
                    is CourseChoicesAdapter.Event.DecreaseCourseChoiceQt -> viewModel.changeCourseChoiceQt(event.courseChoiceId, -1)
                    is CourseChoicesAdapter.Event.IncreaseCourseChoiceQt -> viewModel.changeCourseChoiceQt(event.courseChoiceId, 1)
                }
            }
            .subscribeResultThenDispose()

        // concatMap starts the next nextPage call only after the previous one completes, so scroll
        // triggers that arrive meanwhile queue up instead of loading pages in parallel.
        courseChoicesScrollListener.loadMore
            .concatMap { viewModel.nextPage() }
            .subscribeOn(AppScheduler.single)
            .subscribe()
            .thenDispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.navigationClicks()
            .subscribe { requireActivity().onBackPressed() }
            .thenDispose()

        courseChoicesRecyclerView.init {
            adapter = courseChoicesAdapter
            layoutManager = LinearLayoutManager(context)
            scrollListener = courseChoicesScrollListener
        }

        // Throttling plus concatMap handle confirmations one at a time. A true result from
        // confirmCourse goes back, and false shows the course constraint error in a snackbar.
        floatingActionButton.throttleClicks()
            .concatMap { viewModel.confirmCourse() }
            .subscribeResultThenDispose(
                onNext = {
                    if (it) {
                        activity?.onBackPressed()
                    } else {
                        showSnackBar(getString(R.string.item_detail_composition_course_constraint_error))
                    }
                }
            )
    }

}
