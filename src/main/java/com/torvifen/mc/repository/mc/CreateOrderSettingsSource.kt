/*
 * Builds the create-order settings for one sales point. It joins six repository streams with
 * successCombineLatest and maps their latest values into a single CreateOrderSettings. The sales
 * point record supplies the delivery, order, country and location settings. The customer supplies
 * contact data, address and prepaid balance. The cart supplies totals and numbered line items, and
 * the variation and fidelity identifier are passed through.
 */
package com.torvifen.mc.repository.mc

import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderSettings
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import java.math.BigDecimal

internal class CreateOrderSettingsSource(
    private val createOrderRepository: McCreateOrderRepository
) : (SalesPointCompleteDb) -> Observable<McResult<CreateOrderSettings>> {

    /**
     * The lambda parameters take the streams in the order they are listed, so adding or reordering
     * a stream means changing the parameter list to match.
     */
    override operator fun invoke(salesPointComplete: SalesPointCompleteDb) =
        successCombineLatest(
            createOrderRepository.local.configuration.buyFromSalesPointNameAndCityObservable,
            createOrderRepository.local.cart.cartObservable,
            createOrderRepository.common.getCustomer(),
            createOrderRepository.local.variation.variationObservable,
            createOrderRepository.preferences.idFidelityIdentifierOrMcError,
            createOrderRepository.getTimeSlots(salesPointComplete)
        ) { salesPointNameAndCity, cart, customer, variation, idFidelityIdentifierOrMcError, deliveryDays ->
            val db = salesPointComplete.salesPoint.requiredField("salesPoint")
            // Coordinates become a LatLng only when both latitude and longitude are present; if
            // either is missing, the location is null.
            val latitude = db.latitude
            val longitude = db.longitude
            // When delivery or order settings are absent, every enabled flag defaults to false and
            // the names and fees stay null. Cart totals fold from zero, so an empty cart gives 0
            // for price and quantity, and items priced 3.50 and 2.00 give 5.50. Line items are
            // numbered from 1. The prepaid amount comes from the first account whose fidelity
            // sales point id matches this sales point, otherwise it is null. The email is passed
            // only for a verified customer.
            CreateOrderSettings(
                salesPointNameAndCity,
                db.deliverySettings?.pickUpEnabled ?: false,
                db.deliverySettings?.tableEnabled ?: false,
                db.deliverySettings?.shippingEnabled ?: false,
                db.deliverySettings?.otherEnabled ?: false,
                db.deliverySettings?.otherName,
                db.deliverySettings?.otherInfo,
                customer.address,
                db.deliverySettings?.shippingMaxDistance,
                db.orderSettings?.orderTimeRequired ?: false,
                deliveryDays,
                salesPointComplete.paymentTypes.map { it.paymentType },
                customer.prepaidAccounts.firstOrNull { it.idFidelitySalesPoint == db.fidelitySalesPointId }?.amount,
                customer.phoneNumber,
                customer.name,
                db.deliverySettings?.foreignShippingFee,
                db.deliverySettings?.nationalShippingFee,
                db.deliverySettings?.freeShippingThreshold,
                db.country,
                cart.fold(BigDecimal.ZERO) { acc, item -> acc.add(item.totalPrice) },
                cart.fold(BigDecimal.ZERO) { acc, item -> acc.add(item.quantity) },
                variation.value?.variation,
                variation.value?.type,
                if (latitude != null && longitude != null) LatLng(latitude.toDouble(), longitude.toDouble()) else null,
                db.salesPointId,
                idFidelityIdentifierOrMcError,
                if (customer.verified) customer.email else null,
                cart.mapIndexed { index, item -> CreateOrder.Item.from(index + 1, item) },
                customer.lotteryCode
            )
        }
}
