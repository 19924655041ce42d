/*
 * Models the app's screens as a closed tree of types, grouped first under FiScreen, MpScreen and
 * McScreen and then by section, so a `when` over any sealed branch must cover each of its cases.
 * Screens that take no arguments are singleton objects. Screens that need data are classes whose
 * constructor values carry it, usually an id to load. These are plain classes without equals
 * overrides, so two instances holding the same values still compare unequal.
 */
package com.torvifen.mc.navigator

import java.math.BigDecimal

sealed class Screen {

    sealed class FiScreen : Screen() {

        /**
         * FiScreen.AuthScreen and FiScreen.SalesPointsScreen both declare SalesPoints and
         * SalesPointDetail. As nested types these are distinct, so code must name the full path to
         * pick the right one.
         */
        sealed class AuthScreen : FiScreen() {
            object SalesPoints : AuthScreen()
            class SalesPointDetail(val salesPointId: Long) : AuthScreen()
        }

        sealed class HomeScreen : FiScreen() {
            object Home : HomeScreen()
            class SalesPointContact(val reason: String) : HomeScreen()
        }

        sealed class GalleryScreen : FiScreen() {
            object Gallery : GalleryScreen()
        }

        sealed class SalesPointsScreen : FiScreen() {
            object SalesPoints : SalesPointsScreen()
            class SalesPointDetail(val salesPointId: Long) : SalesPointsScreen()
        }

        sealed class NewsScreen : FiScreen() {
            object News : NewsScreen()
            class NewsDetail(val communicationId: Long) : NewsScreen()
        }

        sealed class OtherScreen : FiScreen() {
            object Other : OtherScreen()
            object MyId : OtherScreen()
            object Credit : OtherScreen()
            class CreditTransactions(val prepaidAccountId: Long) : OtherScreen()
            class Content(val contentId: Long) : OtherScreen()
            class ContentItem(val contentItemId: Long) : OtherScreen()
            object PointsPrograms : OtherScreen()
            class PointProgramDetail(val pointsProgramId: Long) : OtherScreen()
        }
    }

    sealed class MpScreen : Screen() {

        sealed class PrimaryScreen : MpScreen() {

            sealed class SalesPointsScreen : PrimaryScreen() {
                object SalesPoints : SalesPointsScreen()
                class SalesPointDetail(val salesPointId: Long) : SalesPointsScreen()
            }

            sealed class QrScreen : PrimaryScreen() {
                object Qr : QrScreen()
            }

            sealed class OtherScreen : PrimaryScreen() {
                object Other : OtherScreen()
            }
        }

        sealed class SecondaryScreen : MpScreen() {

            sealed class InfoScreen : SecondaryScreen() {
                /**
                 * Unlike the PrimaryScreen sales point detail, this one is an object and carries
                 * no sales point id.
                 */
                object SalesPointDetail : InfoScreen()
            }
        }
    }

    sealed class McScreen : Screen() {

        sealed class AuthScreen : McScreen() {
            object Splash : AuthScreen()
            object Welcome : AuthScreen()
            object Login : AuthScreen()
            object SignUp : AuthScreen()
            object Recovery : AuthScreen()
        }

        sealed class ProductsScreen : McScreen() {
            object Categories : ProductsScreen()
            object Search : ProductsScreen()
            /**
             * Both filters are nullable, and nothing here requires either one to be set.
             */
            class Products(val categoryId: String?, val query: String?) : ProductsScreen()
        }

        /**
         * The flag is fixed once per instance. Some subclasses take it from the caller, and others
         * derive it from whether a cart item id is null.
         */
        sealed class ProductDetailsScreen(val isFromProducts: Boolean) : McScreen() {
            // Opened from the product list when there is no cart item yet
            class ProductDetail(val itemId: String, val cartItemId: Long?) : ProductDetailsScreen(cartItemId == null)
            /**
             * ProductDetail derives the flag, but these variants accept it directly, so the caller
             * decides it even when a cartItemId is present.
             */
            class ProductDetailStandard(val itemId: String, val cartItemId: Long?, isFromProducts: Boolean) : ProductDetailsScreen(isFromProducts)
            class ProductDetailComposition(val itemId: String, val cartItemId: Long?, isFromProducts: Boolean) : ProductDetailsScreen(isFromProducts)
            /**
             * compositionCartItemId only feeds the flag and is not kept as a property. For
             * example, null gives isFromProducts true, while 5 gives false.
             */
            class ProductDetailCourse(compositionCartItemId: Long?, val compositionItemId: String, val courseId: String) : ProductDetailsScreen(compositionCartItemId == null)
            class ProductDetailCourseChoice(compositionCartItemId: Long?, val itemId: String, val courseId: String, val courseChoiceId: String?) : ProductDetailsScreen(compositionCartItemId == null)
            /**
             * Features, Options, QuantityPicker and Gallery carry no item id, only the flag and,
             * for two of them, whether an add to cart is in progress.
             */
            class ProductDetailFeatures(isFromProducts: Boolean, val addingToCart: Boolean) : ProductDetailsScreen(isFromProducts)
            class ProductDetailOptions(isFromProducts: Boolean) : ProductDetailsScreen(isFromProducts)
            class ProductDetailQuantityPicker(isFromProducts: Boolean, val addingToCart: Boolean) : ProductDetailsScreen(isFromProducts)
            class ProductDetailGallery(isFromProducts: Boolean) : ProductDetailsScreen(isFromProducts)
        }

        sealed class CartScreen : McScreen() {
            object Cart : CartScreen()
        }

        sealed class OrdersScreen() : McScreen() {
            object Orders : OrdersScreen()
            class OrderDetail(val orderId: String?) : OrdersScreen()
            class OrderDetailTsPay(val salesPointId: Long, val orderId: String, val tsPayUrl : String) : OrdersScreen()
            /**
             * Holds the same values as CreateOrderScreen.Stripe. The total is a BigDecimal, so the
             * decimal amount stays exact.
             */
            class OrderDetailStripe(val salesPointId: Long, val orderId: String, val stripePublishableKey: String, val total: BigDecimal, val secret : String) : OrdersScreen()
        }

        sealed class CreateOrderScreen() : McScreen() {
            object CreateOrder : CreateOrderScreen()
            object DeliveryType : CreateOrderScreen()
            /**
             * A single flag separates picking a day alone from picking a day on the way to
             * choosing a time.
             */
            class DeliveryDay(val selectingDeliveryTime: Boolean) : CreateOrderScreen()
            object DeliveryTime : CreateOrderScreen()
            object PaymentType : CreateOrderScreen()
            object OtherDestination : CreateOrderScreen()
            object Table : CreateOrderScreen()
            class TsPay(val salesPointId: Long, val orderId: String, val tsPayUrl : String) : CreateOrderScreen()
            class Stripe(val salesPointId: Long, val orderId: String, val stripePublishableKey: String, val total: BigDecimal, val secret : String) : CreateOrderScreen()
        }

        sealed class ProfileScreen : McScreen() {
            object Profile : ProfileScreen()
        }

        sealed class OtherScreen : McScreen() {
            object DeleteAccount : OtherScreen()
        }
    }
}
