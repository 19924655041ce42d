/*
 * Registers each listed ViewModel with Dagger so that a single ViewModelProvider.Factory can build
 * any of them. Each @Binds @IntoMap method adds one entry to a multibound map whose key is the
 * ViewModelKey class and whose value is that ViewModel. ViewModelFactory can then receive this
 * map, or a map of providers, and create the requested type. These abstract methods are never run;
 * Dagger generates the wiring at compile time, so a missing @Inject constructor or a repeated key
 * fails the build rather than the app.
 */
package com.torvifen.mc.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.common.android.ViewModelFactory
import com.torvifen.mc.ui.address.McAddressViewModel
import com.torvifen.mc.ui.auth.login.LoginViewModel
import com.torvifen.mc.ui.auth.recovery.RecoveryViewModel
import com.torvifen.mc.ui.auth.signUp.SignUpViewModel
import com.torvifen.mc.ui.auth.splash.SplashViewModel
import com.torvifen.mc.ui.auth.welcome.WelcomeViewModel
import com.torvifen.mc.ui.cart.CartViewModel
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.deleteAccount.DeleteAccountViewModel
import com.torvifen.mc.ui.itemDetail.compositionItem.CompositionItemViewModel
import com.torvifen.mc.ui.itemDetail.main.MainViewModel
import com.torvifen.mc.ui.itemDetail.standardItem.StandardItemViewModel
import com.torvifen.mc.ui.orderDetail.McOrderDetailsViewModel
import com.torvifen.mc.ui.orders.McOrdersViewModel
import com.torvifen.mc.ui.other.McOtherViewModel
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel
import com.torvifen.mc.ui.products.categories.CategoriesViewModel
import com.torvifen.mc.ui.products.products.ProductsViewModel
import com.torvifen.mc.ui.products.search.SearchProductsViewModel
import com.torvifen.mc.ui.profile.McProfileViewModel
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailViewModel
import com.torvifen.mc.ui.stripe.StripeViewModel
import com.torvifen.mc.ui.tsPay.TsPayViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class CoreViewModelModule {
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * The map key comes from ViewModelKey, not from the method name. Here and in every binding
     * below, the key class equals the parameter type, so a lookup by class yields an instance of
     * that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    abstract fun bindWelcomeViewModel(viewModel: WelcomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecoveryViewModel::class)
    abstract fun bindRecoveryViewModel(viewModel: RecoveryViewModel): ViewModel

    /**
     * Declaration order has no effect, because the map is keyed, so new bindings can go anywhere
     * in the class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductsViewModel::class)
    abstract fun bindProductsViewModel(viewModel: ProductsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignUpViewModel::class)
    abstract fun bindSignUpViewModel(viewModel: SignUpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoriesViewModel::class)
    abstract fun bindCategoriesViewModel(viewModel: CategoriesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(McSalesPointDetailViewModel::class)
    abstract fun bindMcSalesPointDetailViewModel(viewModel: McSalesPointDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchProductsViewModel::class)
    abstract fun bindSearchProductsViewModel(viewModel: SearchProductsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CartViewModel::class)
    abstract fun bindCartViewModel(viewModel: CartViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateOrderViewModel::class)
    abstract fun bindCreateOrderViewModel(viewModel: CreateOrderViewModel): ViewModel

    /**
     * Adding a screen's ViewModel takes one more method like this one; a ViewModel with no entry
     * is absent from the map the factory receives.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TsPayViewModel::class)
    abstract fun bindTsPayViewModel(viewModel: TsPayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StripeViewModel::class)
    abstract fun bindStripeViewModel(viewModel: StripeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(McProfileViewModel::class)
    abstract fun bindMcProfileViewModel(viewModel: McProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(McOrdersViewModel::class)
    abstract fun bindMcOrdersViewModel(viewModel: McOrdersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(McOrderDetailsViewModel::class)
    abstract fun bindMcOrderDetailsViewModel(viewModel: McOrderDetailsViewModel): ViewModel

    /**
     * The method name says Address2, but the entry is keyed by McAddressViewModel, which is the
     * key that lookups use.
     */
    @Binds
    @IntoMap
    @ViewModelKey(McAddressViewModel::class)
    abstract fun bindAddress2ViewModel(viewModel: McAddressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductDetailViewModel::class)
    abstract fun bindProductDetailViewModel(viewModel: ProductDetailViewModel): ViewModel


    /**
     * The name says ProductDetail, yet this binds StandardItemViewModel under its own class key;
     * the names of these methods are never called or looked up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StandardItemViewModel::class)
    abstract fun bindProductDetailStandardViewModel(viewModel: StandardItemViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CompositionItemViewModel::class)
    abstract fun bindProductDetailCompositionItemViewModel(viewModel: CompositionItemViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(McOtherViewModel::class)
    abstract fun bindMcOtherViewModel(viewModel: McOtherViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeleteAccountViewModel::class)
    abstract fun bindMcDeleteAccountViewModel(viewModel: DeleteAccountViewModel): ViewModel

    /**
     * MainViewModel is the one imported from the itemDetail.main package; importing a different
     * MainViewModel would change which class this key denotes.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindProductDetailMainViewModel(viewModel: MainViewModel): ViewModel



}
