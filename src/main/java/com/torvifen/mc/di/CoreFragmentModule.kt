/*
 * Dagger-Android module that declares which fragments, dialogs and one messaging service can be
 * injected. For each abstract method, the annotation processor generates a subcomponent and an
 * injector factory. The factory is registered in a map keyed by the class the method returns. App
 * code never calls these methods. The dispatching injector looks up an instance's class in that
 * map when the instance asks to be injected. A class that is missing from the list finds no
 * factory bound, so its inject call throws instead of filling its fields.
 */
package com.torvifen.mc.di

import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.auth.splash.SplashFragment
import com.torvifen.mc.ui.auth.welcome.WelcomeFragment
import com.torvifen.mc.ui.cart.CartFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.deliveryDay.DeliveryDayDialog
import com.torvifen.mc.ui.createOrder.deliveryTime.DeliveryTimeDialog
import com.torvifen.mc.ui.createOrder.deliveryType.DeliveryTypeDialog
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.createOrder.paymentType.PaymentTypeDialog
import com.torvifen.mc.ui.createOrder.stripe.CreateOrderStripeFragment
import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.createOrder.tsPay.CreateOrderTsPayFragment
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment
import com.torvifen.mc.ui.itemDetail.baseItem.options.OptionsDialog
import com.torvifen.mc.ui.itemDetail.baseItem.skus.SkusDialog
import com.torvifen.mc.ui.itemDetail.compositionItem.composition.CompositionItemFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.course.CourseFragment
import com.torvifen.mc.ui.itemDetail.compositionItem.courseChoice.CourseChoiceFragment
import com.torvifen.mc.ui.itemDetail.gallery.GalleryDialog
import com.torvifen.mc.ui.itemDetail.main.MainFragment
import com.torvifen.mc.ui.itemDetail.standardItem.StandardItemFragment
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.orders.McOrderStripeFragment
import com.torvifen.mc.ui.orders.McOrderTsPayFragment
import com.torvifen.mc.ui.orders.McOrdersFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.productDetail.QuantityPickerDialog
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import com.torvifen.mc.ui.productDetail.gallery.McProductGalleryFragment
import com.torvifen.mc.ui.productDetail.option.OptionsFragment
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialog
import com.torvifen.mc.ui.products.products.ProductsFragment
import com.torvifen.mc.ui.products.search.SearchProductsFragment
import com.torvifen.mc.ui.profile.McProfileFragment
import com.torvifen.mc.ui.service.McFirebaseMessagingService
import com.torvifen.mc.ui.tsPay.TsPayFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CoreFragmentModule {

    /**
     * The method has no scope annotation, so the generated subcomponent has no scope of its own. A
     * new subcomponent is made each time a fragment instance is injected.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSplashFragment(): SplashFragment

    @ContributesAndroidInjector
    internal abstract fun contributeWelcomeFragment(): WelcomeFragment

    @ContributesAndroidInjector
    internal abstract fun contributeLoginFragment(): LoginFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignUpFragment(): SignUpFragment

    @ContributesAndroidInjector
    internal abstract fun contributeRecoveryFragment(): RecoveryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCartFragment(): CartFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMcOrdersFragment(): McOrdersFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMcOrderDetailsFragment(): McOrderDetailsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeProductsFragment(): ProductsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeProductDetailFragment(): ProductDetailFragment

    /**
     * This is the productDetail QuantityPickerDialog imported above. The next method registers a
     * different class with the same simple name.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeQuantityPickerDialog(): QuantityPickerDialog

    /**
     * Written fully qualified to avoid a clash with the imported QuantityPickerDialog. Because the
     * map key is the class, both dialogs get separate injectors.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeQuantityPickerDialog2(): com.torvifen.mc.ui.itemDetail.quantityPicker.QuantityPickerDialog

    @ContributesAndroidInjector
    internal abstract fun contributeFeaturesDialog(): FeaturesDialog

    @ContributesAndroidInjector
    internal abstract fun contributeOptionsFragment(): OptionsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMcProductGalleryFragment(): McProductGalleryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCreateOrderFragment(): CreateOrderFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMcProfileFragment(): McProfileFragment

    @ContributesAndroidInjector
    internal abstract fun contributeAddress2Dialog(): McAddressDialog

    @ContributesAndroidInjector
    internal abstract fun contributeMcDeleteAccountFragment(): McDeleteAccountFragment

    @ContributesAndroidInjector
    internal abstract fun contributeDeliveryTypeDialog(): DeliveryTypeDialog

    @ContributesAndroidInjector
    internal abstract fun contributeChangeSalesPointDialog(): ChangeSalesPointDialog

    @ContributesAndroidInjector
    internal abstract fun contributeDeliveryDayDialog(): DeliveryDayDialog

    @ContributesAndroidInjector
    internal abstract fun contributeDeliveryTimeDialog(): DeliveryTimeDialog

    @ContributesAndroidInjector
    internal abstract fun contributeCategoriesFragment(): CategoriesFragment

    @ContributesAndroidInjector
    internal abstract fun contributePaymentTypeDialog(): PaymentTypeDialog

    /**
     * This one is a service rather than a fragment or dialog. Its injector is still keyed by its
     * class and looked up the same way.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMcFirebaseMessagingService(): McFirebaseMessagingService

    /**
     * Only the return type decides which class gets the injector. The method name just has to be
     * unique in the module, so the name need not match the type.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMcOrderDetailsStripeFragment(): McOrderStripeFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCreateOrderStripeFragment(): CreateOrderStripeFragment

    @ContributesAndroidInjector
    internal abstract fun contributeTsPayFragment(): TsPayFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCreateOrderTsPayFragment(): CreateOrderTsPayFragment

    /**
     * Like the Stripe entry, the method name differs from the returned McOrderTsPayFragment; the
     * return type is what gets registered.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMcOrderDetailsTsPayFragment(): McOrderTsPayFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSearchProductsFragment(): SearchProductsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeOtherDestinationFragment(): OtherDestinationFragment

    @ContributesAndroidInjector
    internal abstract fun contributeItemDetailCourseChoiceFragment(): CourseChoiceFragment

    @ContributesAndroidInjector
    internal abstract fun contributeItemDetailMainFragment(): MainFragment

    @ContributesAndroidInjector
    internal abstract fun contributeItemDetailStandardFragment(): StandardItemFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCompositionFragment(): CompositionItemFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCourseFragment(): CourseFragment

    @ContributesAndroidInjector
    internal abstract fun contributeGalleryDialog(): GalleryDialog

    @ContributesAndroidInjector
    internal abstract fun contributeOptionsDialog(): OptionsDialog

    @ContributesAndroidInjector
    internal abstract fun contributeSkusDialog(): SkusDialog

    /**
     * To add a new injectable screen, add another method like this one with a name not already
     * used in the module.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeTableFragment(): TableFragment
}
