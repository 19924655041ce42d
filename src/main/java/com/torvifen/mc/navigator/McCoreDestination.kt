/*
 * Maps app screens to navigation-graph destination IDs and builds the ordered navigation actions
 * that take the app from its current destination to a requested screen. screenToDestination gives
 * the target fragment ID for a screen, or null where none is mapped. getNavDirection and
 * getNavDestination look up a single transition from a pair of destination IDs; getNavDirection
 * also requires the matching screen type so its fields can become arguments of a generated
 * Directions action. getNavPop returns null whatever it receives. screenToNavQueue takes a screen
 * plus the current destination and returns pop and navigate actions to run in list order, or
 * throws a Throwable when the pair has no route.
 */
package com.torvifen.mc.navigator

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.cart.CartFragmentDirections
import com.torvifen.mc.ui.createOrder.CreateOrderFragmentDirections
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionItemFragmentDirections
import com.torvifen.mc.ui.itemDetail.compositionItem.course.CourseFragmentDirections
import com.torvifen.mc.ui.itemDetail.main.MainFragmentDirections
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragmentDirections
import com.torvifen.mc.ui.orders.McOrdersFragmentDirections
import com.torvifen.mc.ui.products.categories.CategoriesFragmentDirections
import com.torvifen.mc.ui.products.products.ProductsFragmentDirections
import com.torvifen.mc.ui.products.search.SearchProductsFragmentDirections

/**
 * Holds no state, so every result depends only on the arguments passed in and no call order is
 * required between its functions.
 */
object McCoreDestination {
    /**
     * Singleton screens are matched by equality, and screens that carry data are matched by type
     * with `is`, so any field values are ignored. For example, an OrderDetail screen with any
     * orderId yields R.id.orderDetailsFragment. The Features, Options, QuantityPicker and Gallery
     * detail screens, and every screen not listed, yield null, so callers must treat null as "no
     * fragment destination".
     */
    fun screenToDestination(screen: Screen): Int? {
        return when (screen) {
            // Cart has no `is`, so it is compared as one fixed value rather than as a type whose
            // instances carry arguments.
            Screen.McScreen.CartScreen.Cart -> R.id.cartFragment
            Screen.McScreen.OrdersScreen.Orders -> R.id.ordersFragment
            is Screen.McScreen.OrdersScreen.OrderDetail -> R.id.orderDetailsFragment
            is Screen.McScreen.OrdersScreen.OrderDetailTsPay -> R.id.orderDetailTsPayFragment
            is Screen.McScreen.OrdersScreen.OrderDetailStripe -> R.id.orderDetailStripeFragment
            Screen.McScreen.ProductsScreen.Categories -> R.id.productsCategoriesFragment
            Screen.McScreen.ProductsScreen.Search -> R.id.productsSearchProductsFragment
            is Screen.McScreen.ProductsScreen.Products -> R.id.productsFragment
            is Screen.McScreen.ProductDetailsScreen.ProductDetail -> R.id.mainItemDetailFragment
            is Screen.McScreen.ProductDetailsScreen.ProductDetailStandard -> R.id.standardFragment
            is Screen.McScreen.ProductDetailsScreen.ProductDetailComposition -> R.id.compositionFragment
            is Screen.McScreen.ProductDetailsScreen.ProductDetailCourse -> R.id.courseFragment
            is Screen.McScreen.ProductDetailsScreen.ProductDetailCourseChoice -> R.id.courseChoiceFragment
            is Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures -> null
            is Screen.McScreen.ProductDetailsScreen.ProductDetailOptions -> null
            is Screen.McScreen.ProductDetailsScreen.ProductDetailQuantityPicker -> null
            is Screen.McScreen.ProductDetailsScreen.ProductDetailGallery -> null
            // Profile has a destination here, but screenToNavQueue has no Profile branch and
            // reaches its final else, so building a queue for Profile throws.
            Screen.McScreen.ProfileScreen.Profile -> R.id.profileFragment
            else -> null
        }
    }

    /**
     * All three conditions in a branch must hold. The `is` check also smart-casts `screen` so its
     * fields can be read. The second Direction argument is passed positionally as null. A mismatch
     * returns null; for example, createOrderFragment to createOrderDeliveryDayDialog with a
     * DeliveryTime screen falls to else and returns null.
     */
    fun getNavDirection(currentDestination: Int, nextDestination: Int, screen: Screen): NavQueueAction.Direction? {
        return when {
            // The delivery-day dialog receives the screen's selectingDeliveryTime flag as its only
            // action argument.
            currentDestination == R.id.createOrderFragment && nextDestination == R.id.createOrderDeliveryDayDialog && screen is Screen.McScreen.CreateOrderScreen.DeliveryDay ->
                NavQueueAction.Direction(
                    direction = CreateOrderFragmentDirections.actionCreateOrderToDeliveryDay(screen.selectingDeliveryTime),
                    null
                )
            // No argument is forwarded, yet the screen type must still be DeliveryTime for this
            // transition to resolve; any other screen type gives null.
            currentDestination == R.id.createOrderFragment && nextDestination == R.id.createOrderDeliveryTimeDialog && screen is Screen.McScreen.CreateOrderScreen.DeliveryTime ->
                NavQueueAction.Direction(
                    direction = CreateOrderFragmentDirections.actionCreateOrderToDeliveryTime(),
                    null
                )
            // Sales point, order ID and URL are passed positionally, so their order must follow
            // the generated action's parameter list.
            currentDestination == R.id.createOrderFragment && nextDestination == R.id.createOrderTsPayFragment && screen is Screen.McScreen.CreateOrderScreen.TsPay ->
                NavQueueAction.Direction(
                    direction = CreateOrderFragmentDirections.actionCreateOrderToTsPay(screen.salesPointId, screen.orderId, screen.tsPayUrl),
                    null
                )
            // Five positional arguments are forwarded. If any share a type, swapping them would
            // still compile but hand the Stripe screen wrong values.
            currentDestination == R.id.createOrderFragment && nextDestination == R.id.createOrderStripeFragment && screen is Screen.McScreen.CreateOrderScreen.Stripe ->
                NavQueueAction.Direction(
                    direction = CreateOrderFragmentDirections.actionCreateOrderToStripe(screen.salesPointId, screen.orderId, screen.stripePublishableKey, screen.total, screen.secret),
                    null
                )
            else -> null
        }
    }

    /**
     * Both IDs are ignored and null is always returned, so no transition is ever resolved to a pop
     * here. The suppression only silences the unused-parameter warning.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getNavPop(currentDestination: Int, nextDestination: Int): NavQueueAction.Pop? {
        return null
    }

    /**
     * Resolves a transition from the ID pair alone because these actions carry no arguments. A hit
     * wraps one action ID in a single-element list, and an unmatched pair returns null. For
     * example, welcomeFragment to loginFragment gives listOf(Destination(actionWelcomeToLogin)),
     * while loginFragment back to welcomeFragment has no branch and returns null.
     */
    fun getNavDestination(currentDestination: Int, nextDestination: Int): List<NavQueueAction.Destination>? {
        return when {
            currentDestination == R.id.splashFragment && nextDestination == R.id.welcomeFragment ->
                listOf(NavQueueAction.Destination(R.id.actionSplashToWelcome))
            currentDestination == R.id.welcomeFragment && nextDestination == R.id.signUpFragment ->
                listOf(NavQueueAction.Destination(R.id.actionWelcomeToSignUp))
            currentDestination == R.id.welcomeFragment && nextDestination == R.id.loginFragment ->
                listOf(NavQueueAction.Destination(R.id.actionWelcomeToLogin))
            currentDestination == R.id.loginFragment && nextDestination == R.id.signUpFragment ->
                listOf(NavQueueAction.Destination(R.id.actionLoginToSignUp))
            currentDestination == R.id.loginFragment && nextDestination == R.id.recoveryFragment ->
                listOf(NavQueueAction.Destination(R.id.actionLoginToRecovery))
            // These create-order targets take no screen data. The delivery-day, delivery-time,
            // TsPay and Stripe targets are resolved by getNavDirection instead.
            currentDestination == R.id.createOrderFragment && nextDestination == R.id.createOrderDeliveryTypeDialog ->
                listOf(NavQueueAction.Destination(R.id.actionCreateOrderToDeliveryType))
            currentDestination == R.id.createOrderFragment && nextDestination == R.id.createOrderPaymentTypeDialog ->
                listOf(NavQueueAction.Destination(R.id.actionCreateOrderToPaymentType))
            currentDestination == R.id.createOrderFragment && nextDestination == R.id.createOrderOtherDestinationFragment ->
                listOf(NavQueueAction.Destination(R.id.actionCreateOrderToOtherDestination))
            currentDestination == R.id.createOrderFragment && nextDestination == R.id.createOrderTableFragment ->
                listOf(NavQueueAction.Destination(R.id.actionCreateOrderToTable))
            else -> null
        }
    }

    /**
     * The returned actions are meant to be applied in list order, and an empty list means the app
     * is already where the screen wants to be. An unsupported origin for a listed screen throws a
     * Throwable, as does any screen without a branch, including Profile and the create-order
     * screens.
     */
    fun screenToNavQueue(screen: Screen, currentDestination: Int): List<NavQueueAction> {
        return when (screen) {
            // From any other destination this yields one pop action targeting cartFragment; on the
            // cart itself nothing is queued. For example, a current ordersFragment gives
            // [pop(cartFragment, false)].
            Screen.McScreen.CartScreen.Cart ->
                if (currentDestination != R.id.cartFragment)
                    listOf(NavQueueAction.pop(R.id.cartFragment, false))
                else
                    listOf()

            is Screen.McScreen.ProductDetailsScreen.ProductDetail ->
                when (currentDestination) {
                    // From the product list only itemId is forwarded, and any cartItemId on the
                    // screen is ignored.
                    R.id.productsFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                ProductsFragmentDirections.actionProductsToItemDetail(
                                    screen.itemId
                                ),
                                null
                            )
                        )
                    // The elvis throw reuses the generic message, so a null cartItemId produces
                    // the same error text as an unsupported origin.
                    R.id.cartFragment -> {
                        // Opening a detail from the cart requires the cart item it belongs to
                        val cartItemId = screen.cartItemId
                            ?: throw Throwable("Cannot navigate to ProductDetail from current destination")
                        listOf(
                            NavQueueAction.navigate(
                                CartFragmentDirections.actionCartToItemDetail(
                                    screen.itemId,
                                    cartItemId
                                ),
                                null
                            )
                        )
                    }
                    else -> throw Throwable("Cannot navigate to ProductDetail from current destination")
                }
            is Screen.McScreen.ProductDetailsScreen.ProductDetailStandard ->
                when (currentDestination) {
                    // A null cartItemId becomes -1L, so the action always receives a Long; for
                    // example, cartItemId 7 gives 7L and null gives -1L. This target is reachable
                    // only from the main item detail fragment.
                    R.id.mainItemDetailFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                MainFragmentDirections.actionMainToStandard(
                                    screen.itemId,
                                    screen.cartItemId?.toLong() ?: -1L
                                ),
                                null
                            )
                        )
                    else -> throw Throwable("Cannot navigate to ProductDetailStandard from current destination")
                }
            is Screen.McScreen.ProductDetailsScreen.ProductDetailComposition ->
                when (currentDestination) {
                    // Uses the same null-to-minus-one mapping as the standard branch, and is
                    // likewise reachable only from the main item detail fragment.
                    R.id.mainItemDetailFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                MainFragmentDirections.actionMainToComposition(
                                    screen.itemId,
                                    screen.cartItemId?.toLong() ?: -1L
                                ),
                                null
                            )
                        )
                    else -> throw Throwable("Cannot navigate to ProductDetailComposition from current destination")
                }
            is Screen.McScreen.ProductDetailsScreen.ProductDetailCourse ->
                when (currentDestination) {
                    // Only the composition fragment can open a course, passing the composition
                    // item ID and course ID. Any other origin throws.
                    R.id.compositionFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                CompositionItemFragmentDirections.actionCompositionToCourse(
                                    screen.compositionItemId,
                                    screen.courseId
                                ),
                                null
                            )
                        )
                    else -> throw Throwable("Cannot navigate to ProductDetailFeatures from current destination")
                }
            is Screen.McScreen.ProductDetailsScreen.ProductDetailCourseChoice ->
                when (currentDestination) {
                    // A course choice can be opened from two origins. Each uses its own origin's
                    // Directions class, because an action is defined on the fragment it starts
                    // from, but both forward the same three IDs.
                    R.id.compositionFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                CompositionItemFragmentDirections.actionCompositionToCourseChoice(
                                    screen.itemId,
                                    screen.courseId,
                                    screen.courseChoiceId
                                ),
                                null
                            )
                        )
                    // Reached when the user is already inside a course; the arguments match the
                    // composition branch.
                    R.id.courseFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                CourseFragmentDirections.actionCourseToCourseChoice(
                                    screen.itemId,
                                    screen.courseId,
                                    screen.courseChoiceId
                                ),
                                null
                            )
                        )
                    else -> throw Throwable("Cannot navigate to ProductDetailFeatures from current destination")
                }
            is Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures -> throw Throwable("Cannot navigate to ProductDetail from current destination")
            is Screen.McScreen.ProductDetailsScreen.ProductDetailOptions -> throw Throwable("Cannot navigate to ProductDetail from current destination")
            is Screen.McScreen.ProductDetailsScreen.ProductDetailQuantityPicker -> throw Throwable("Cannot navigate to ProductDetail from current destination")
            is Screen.McScreen.ProductDetailsScreen.ProductDetailGallery -> throw Throwable("Cannot navigate to ProductDetail from current destination")
            // Mirrors the cart branch: a single pop action to ordersFragment when elsewhere, and
            // an empty list when already there.
            Screen.McScreen.OrdersScreen.Orders ->
                if (currentDestination != R.id.ordersFragment)
                    listOf(NavQueueAction.pop(R.id.ordersFragment, false))
                else
                    listOf()
            is Screen.McScreen.OrdersScreen.OrderDetail ->
                when (currentDestination) {
                    // Any origin other than the orders list, including orderDetailsFragment
                    // itself, first pops to ordersFragment and then applies the orders-list
                    // action. The pop must come first, because that action is defined on the
                    // orders fragment and is only valid when navigating from it.
                    R.id.ordersFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                McOrdersFragmentDirections.actionOrdersToOrderDetail(
                                    screen.orderId
                                ),
                                null
                            )
                        )
                    else ->
                        listOf(
                            NavQueueAction.pop(R.id.ordersFragment, false),
                            NavQueueAction.navigate(
                                McOrdersFragmentDirections.actionOrdersToOrderDetail(
                                    screen.orderId
                                ),
                                null
                            )
                        )
                }
            is Screen.McScreen.OrdersScreen.OrderDetailTsPay ->
                when (currentDestination) {
                    // Unlike OrderDetail, there is no pop fallback. Only the orders list and the
                    // order detail screen can open TsPay, and any other origin throws.
                    R.id.ordersFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                McOrdersFragmentDirections.actionOrdersToTsPay(
                                    screen.salesPointId,
                                    screen.orderId,
                                    screen.tsPayUrl
                                ),
                                null
                            )
                        )
                    // Named arguments bind by parameter name, so a difference in parameter order
                    // between the two generated actions cannot swap values.
                    R.id.orderDetailsFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                McOrderDetailsFragmentDirections.actionOrderDetailToTsPay(
                                    salesPointId = screen.salesPointId,
                                    orderId = screen.orderId,
                                    tsPayUrl = screen.tsPayUrl
                                ),
                                null
                            )
                        )
                    else -> throw Throwable("Cannot navigate to OrderDetailTsPay from current destination")
                }
            is Screen.McScreen.OrdersScreen.OrderDetailStripe ->
                when (currentDestination) {
                    // Stripe follows the same two-origin rule as TsPay and forwards all five
                    // fields by name from the screen.
                    R.id.ordersFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                McOrdersFragmentDirections.actionOrdersToStripe(
                                    salesPointId = screen.salesPointId,
                                    orderId = screen.orderId,
                                    stripePublishableKey = screen.stripePublishableKey,
                                    total = screen.total,
                                    secret = screen.secret
                                ),
                                null
                            )
                        )
                    R.id.orderDetailsFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                McOrderDetailsFragmentDirections.actionOrderDetailToStripe(
                                    salesPointId = screen.salesPointId,
                                    orderId = screen.orderId,
                                    stripePublishableKey = screen.stripePublishableKey,
                                    total = screen.total,
                                    secret = screen.secret
                                ),
                                null
                            )
                        )
                    else -> throw Throwable("Cannot navigate to OrderDetailTsPay from current destination")
                }
            // Already on categories gives an empty list; from anywhere else a single pop action to
            // productsCategoriesFragment is queued.
            Screen.McScreen.ProductsScreen.Categories ->
                when (currentDestination) {
                    R.id.productsCategoriesFragment ->
                        listOf()
                    else ->
                        listOf(NavQueueAction.pop(R.id.productsCategoriesFragment, false))
                }
            // Categories and the product list each navigate directly with their own action. Any
            // other origin pops to categories first and then navigates with the categories action.
            // For example, cartFragment gives [pop(productsCategoriesFragment, false),
            // navigate(actionCategoriesToSearch)].
            Screen.McScreen.ProductsScreen.Search ->
                when (currentDestination) {
                    R.id.productsSearchProductsFragment ->
                        listOf()
                    R.id.productsCategoriesFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                CategoriesFragmentDirections.actionCategoriesToSearch(),
                                null
                            )
                        )
                    // The product list reaches the same search target through its own Directions
                    // action, which carries no arguments.
                    R.id.productsFragment ->
                        listOf(NavQueueAction.navigate(ProductsFragmentDirections.toSearchProductsFragment(), null))
                    else ->
                        listOf(
                            NavQueueAction.pop(R.id.productsCategoriesFragment, false),
                            NavQueueAction.navigate(
                                CategoriesFragmentDirections.actionCategoriesToSearch(),
                                null
                            )
                        )
                }
            is Screen.McScreen.ProductsScreen.Products ->
                when (currentDestination) {
                    // Already on the product list returns an empty list even when the screen's
                    // categoryId or query differs, so the list already shown is kept unchanged.
                    R.id.productsFragment ->
                        listOf()
                    // From search, the category argument is null and only the screen's query is
                    // forwarded.
                    R.id.productsSearchProductsFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                SearchProductsFragmentDirections.actionSearchToProducts(
                                    null,
                                    screen.query
                                ),
                                null
                            )
                        )
                    // From categories, only categoryId is forwarded and the query is null, so each
                    // origin supplies just one of the two filters. Other origins pop to categories
                    // first and then do the same.
                    R.id.productsCategoriesFragment ->
                        listOf(
                            NavQueueAction.navigate(
                                CategoriesFragmentDirections.actionCategoriesToProducts(
                                    screen.categoryId,
                                    null
                                ),
                                null
                            )
                        )
                    else ->
                        listOf(
                            NavQueueAction.pop(R.id.productsCategoriesFragment, false),
                            NavQueueAction.navigate(
                                CategoriesFragmentDirections.actionCategoriesToProducts(
                                    screen.categoryId,
                                    null
                                ),
                                null
                            )
                        )
                }
            else -> throw Throwable("Cannot determine navigation queue from core screens")
        }
    }
}
