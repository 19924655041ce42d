package com.torvifen.mc.repository.mc

import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderSettings
import java.math.BigDecimal

internal class CreateOrderSettingsSource(
    private val createOrderRepository: McCreateOrderRepository
) : (SalesPointCompleteDb) -> Any {

    override operator fun invoke(salesPointComplete: SalesPointCompleteDb) =
        successCombineLatest(
            createOrderRepository.localSource.configuration.buyFromSalesPointNameAndCityObservable,
            createOrderRepository.localSource.cart.cartObservable,
            createOrderRepository.commonRepository.customer,
            createOrderRepository.localSource.variation.variationObservable,
            createOrderRepository.preferencesSource.idFidelityIdentifierOrMcError,
            createOrderRepository.getTimeSlots(salesPointComplete)
        ) { salesPointNameAndCity, cart, customer, variation, idFidelityIdentifierOrMcError, deliveryDays ->
            val db = salesPointComplete.salesPoint.requiredField("salesPoint")
            val latitude = db.latitude
            val longitude = db.longitude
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
                customer.phone,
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
                customer.verifiedEmail,
                cart.mapIndexed { index, item -> CreateOrder.Item.from(index + 1, item) },
                customer.lotteryCode
            )
        }
}
