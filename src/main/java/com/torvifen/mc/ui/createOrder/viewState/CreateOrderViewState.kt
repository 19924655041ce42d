/*
 * Holds the whole state of the order-creation screen as one immutable value, from which every
 * display string, visibility flag, price and filtered list is derived in the class body. Each
 * change, whether picking a delivery type, day, time, payment type, table, destination or address,
 * returns a copy; most mutators end with updateInsufficientCredit so payment amounts and credit
 * eligibility follow the new total. fromOrderSettings builds the first state from
 * CreateOrderSettings, and combine merges a freshly built state with the user's earlier choices,
 * keeping only those still valid. validate reports the first blocking problem, and toCreateOrder
 * turns a valid state into the request model.
 */
package com.torvifen.mc.ui.createOrder.viewState

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.common.nullIfBlank
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.toPercentageString
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderSettings
import com.torvifen.mc.model.mc.DateTimeRange
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.DeliveryTime
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.McVariationType
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.singleton.getString
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.math.BigDecimal

/**
 * Because the derived vals below are initialized in the class body, every copy() recomputes them
 * from the new constructor values; none of them can be set directly.
 */
data class CreateOrderViewState(
    val creatingOrder: Boolean,
    val salesPoint: String?,
    val selectingDeliveryTime: Boolean,
    // Delivery type section
    val deliveryTypes: List<DeliveryType>,
    val deliveryTypeError: Boolean,
    // Address section
    val address: Address?,
    val addressError: Boolean,
    // Table section
    val table: Table?,
    val tableError: Boolean,
    // Other delivery section
    val maxShippingDistance: Int?,
    val otherDeliveryDestination: String?,
    val otherDeliveryDestinationError: Boolean,
    val otherDeliveryName: String,
    val otherDeliveryInfo: String?,
    // Delivery time section
    val deliveryTimeVisible: Boolean,
    val deliveryDaysComplete: List<DeliveryDay>,
    val selectedDeliveryDay: LocalDate?,
    val deliveryDayError: Boolean,
    val selectedDeliveryTime: DeliveryTime?,
    val deliveryTimeError: Boolean,
    // Payment type section
    val paymentTypes: List<CreateOrderPaymentType>,
    val paymentTypeError: Boolean,
    // Data section
    val phoneNumber: String?,
    val name: String?,
    val note: String?,
    val foreignShippingFee: BigDecimal?,
    val nationalShippingFee: BigDecimal?,
    val shippingFeeThreshold: BigDecimal?,
    val salesPointCountry: String,
    val cartAmount: BigDecimal,
    val cartSize: BigDecimal,
    val variation: BigDecimal?,
    val variationType: McVariationType?,
    val salesPointLatLng: LatLng?,
    val items: List<CreateOrder.Item>,
    val customerVerifiedEmail: String?,
    val idSalesPoint: Long,
    val idFidelityIdentifier: Long,
    // Results
    val errorResult: ErrorResult?,
    val successResult: SuccessResult?,
    val lotteryCode: String?,
) {
    val variationVisible = variation != null
    val displayVariation = variation?.toPercentageString()
    // The variation is a percentage applied to the cart amount. For example, a cart of 50 with
    // variation 10 gives 50 × (1 − 0.1) = 45, and variation −10 gives 55. Dividing by 100 always
    // terminates, so the unscaled BigDecimal.divide cannot fail here.
    val subTotal = variation?.let { cartAmount * (BigDecimal.ONE - it.divide(BigDecimal(100))) } ?: cartAmount
    val displaySubTotal = subTotal.toPriceString()
    // Conditions are checked in order, and the elvis applies to the whole when. A positive
    // threshold reached by the subtotal (threshold 30, subtotal 45) makes shipping free. Otherwise
    // an address whose country differs from the sales point's uses the foreign fee, and anything
    // else uses the national fee. A null fee becomes zero.
    val shippingFee = when {
        shippingFeeThreshold != null && shippingFeeThreshold > BigDecimal.ZERO && subTotal >= shippingFeeThreshold -> BigDecimal.ZERO
        address?.country != null && address.country != salesPointCountry -> foreignShippingFee
        else -> nationalShippingFee
    } ?: BigDecimal.ZERO
    // The shipping fee only counts toward the total and display when a selected delivery type is
    // DELIVERY; for pickup, table or other, total equals subTotal.
    val shippingFeeEnabled = deliveryTypes.any { it.selected && it.type == McDeliveryMode.DELIVERY }
    val displayShippingFee = if (shippingFeeEnabled) shippingFee.toPriceString() else "-"
    val total = if (shippingFeeEnabled) subTotal + shippingFee else subTotal
    val displayTotal = total.toPriceString()
    // Delivery type section
    val availableDeliveryTypes = deliveryTypes.filter { it.available }
    // Selection is meant to be exclusive, since selectDeliveryType selects exactly one matching
    // type, so taking the first selected entry yields the current mode or null.
    val selectedDeliveryType = deliveryTypes.firstOrNull { it.selected }
    val displayDelivery = selectedDeliveryType?.displayType
    val moreThanOneDeliveryType = deliveryTypes.size > 1
    val displayDeliveryTypeError = deliveryTypeError.toDisplayError()
    // Address section
    val addressVisible = deliveryTypes.any { it.type == McDeliveryMode.DELIVERY }
    // Table section
    val tableVisible = deliveryTypes.any { it.type == McDeliveryMode.TABLE }
    // The fee and subtotal rows are shown whenever shipping is offered at all, even while another
    // delivery type is selected; in that case the fee shows "-".
    val shippingFeeVisible = addressVisible
    val subTotalVisible = shippingFeeVisible
    // The "Enabled" flags depend on the type being selected, while the "Visible" flags only
    // require it to be offered. Display values and errors are suppressed unless their section is
    // enabled.
    val addressEnabled = deliveryTypes.any { it.type == McDeliveryMode.DELIVERY && it.selected }
    val displayAddress = if (addressEnabled) address?.display else null
    val displayAddressError = (addressEnabled && addressError).toDisplayError()
    val tableEnabled = deliveryTypes.any { it.type == McDeliveryMode.TABLE && it.selected }
    val displayTable = if (tableEnabled) table?.name else null
    val displayTableError = (tableEnabled && tableError).toDisplayError()
    // Other delivery section
    val otherDestinationVisible = deliveryTypes.any { it.type == McDeliveryMode.OTHER }
    val otherDestinationEnabled = deliveryTypes.any { it.type == McDeliveryMode.OTHER && it.selected }
    val displayOtherDestination = if (otherDestinationEnabled) otherDeliveryDestination else null
    val displayOtherDestinationError = (otherDestinationEnabled && otherDeliveryDestinationError).toDisplayError()
    // Delivery time section
    val deliveryTimeEnabled = deliveryTimeVisible && selectedDeliveryType?.type != McDeliveryMode.TABLE
    // Slots are filtered against the current order. Unavailable slots are dropped only while
    // DELIVERY is selected. A slot whose availableOrdersAmount is below the total (40 against a
    // total of 45) or whose availablePiecesOrderable is below cartSize is dropped, while null
    // limits accept anything. Days left without slots are removed entirely.
    val deliveryDays = deliveryDaysComplete.map { day ->
        day.copy(times = day.times
            .filter { time -> !(selectedDeliveryType?.type == McDeliveryMode.DELIVERY && !time.isAvailable) }
            .filter { time -> time.availableOrdersAmount?.let { it >= total } ?: true }
            .filter { time -> time.availablePiecesOrderable?.let { it >= cartSize } ?: true }
        )
    }.filter { it.times.isNotEmpty() }
    // The lookup runs on the filtered days, so a chosen day that no longer has matching slots
    // displays nothing and yields null times.
    val displayDeliveryDay = if (deliveryTimeEnabled) deliveryDays.firstOrNull { it.day == selectedDeliveryDay }?.display else null
    val displayDeliveryDayError = if (deliveryTimeEnabled) deliveryDayError.toDisplayError() else null
    val deliveryTimes = deliveryDays.firstOrNull { it.day == selectedDeliveryDay }?.times
    val displayDeliveryTime = if (deliveryTimeEnabled) selectedDeliveryTime?.let { DateTimeRange(it, selectedDeliveryType?.type).displayShortTime() } else null
    val displayDeliveryTimeError = if (deliveryTimeEnabled) deliveryTimeError.toDisplayError() else null
    // Payment type section
    val moreThanOnePaymentType = paymentTypes.size > 1
    val availablePaymentTypes = paymentTypes.filter { it.available }
    val displayPaymentType = paymentTypes.firstOrNull { it.selected }?.display
    val displayPaymentTypeTimeError = paymentTypeError.toDisplayError()

    // A day outside the filtered list is ignored and this same state is returned. Re-selecting the
    // current day keeps the chosen time, and switching days clears it because its slots belong to
    // the old day.
    fun selectDeliveryDay(day: LocalDate): CreateOrderViewState {
        return if (deliveryDays.any { it.day == day }) {
            copy(
                selectedDeliveryDay = day,
                deliveryDayError = false,
                selectedDeliveryTime = if (selectedDeliveryDay == day) selectedDeliveryTime else null,
                deliveryTimeError = false,
            ).updateInsufficientCredit()
        } else this
    }

    // The time is matched by start time only among the filtered slots of the selected day. With no
    // day selected, or with no matching slot, the state is returned unchanged.
    fun selectDeliveryTime(time: DateTime): CreateOrderViewState {
        return deliveryDays.firstOrNull { it.day == selectedDeliveryDay }?.times?.firstOrNull { it.startTime == time }
            ?.let { deliveryTime ->
                copy(
                    deliveryDayError = false,
                    selectedDeliveryTime = deliveryTime,
                    deliveryTimeError = false
                ).updateInsufficientCredit()
            } ?: this
    }

    // Marks exactly the given type as selected and clears its error. The two clauses on payment
    // availability mean CASH_ON_DELIVERY is unavailable for TABLE, and CASH_ON_TABLE is available
    // only for TABLE. These clauses change the availability flag only; they do not deselect a
    // payment type.
    fun selectDeliveryType(type: McDeliveryMode): CreateOrderViewState {
        val deliveryTypes = deliveryTypes.map { it.copy(selected = it.type == type) }
        val selectedDeliveryTypeMode = deliveryTypes.firstOrNull { it.selected }?.type
        // Switching to DELIVERY drops a chosen slot that is not available, matching the slot
        // filter in deliveryDays.
        val deliveryTimes = if (type == McDeliveryMode.DELIVERY && selectedDeliveryTime?.isAvailable == false) null else selectedDeliveryTime
        return this.copy(
            deliveryTypes = deliveryTypes,
            deliveryTypeError = false,
            selectedDeliveryTime = deliveryTimes,
            paymentTypes = paymentTypes.map {
                it.copy(
                    available = (selectedDeliveryTypeMode != McDeliveryMode.TABLE || it.paymentType != PaymentType.CASH_ON_DELIVERY) &&
                        (selectedDeliveryTypeMode == McDeliveryMode.TABLE || it.paymentType != PaymentType.CASH_ON_TABLE)
                )
            }
        ).updateInsufficientCredit()
    }

    // Mirrors selectDeliveryType in the other direction. Choosing CASH_ON_DELIVERY makes TABLE
    // unavailable, and choosing CASH_ON_TABLE makes every non-TABLE type unavailable.
    fun selectPaymentType(paymentType: PaymentType): CreateOrderViewState {
        val paymentTypes = paymentTypes.map { it.copy(selected = it.paymentType == paymentType) }
        val selectedPaymentTypeMode = paymentTypes.firstOrNull { it.selected }?.paymentType
        return this.copy(
            deliveryTypes = deliveryTypes.map {
                it.copy(
                    available = (it.type != McDeliveryMode.TABLE || selectedPaymentTypeMode != PaymentType.CASH_ON_DELIVERY) &&
                        (it.type == McDeliveryMode.TABLE || selectedPaymentTypeMode != PaymentType.CASH_ON_TABLE)
                )
            },
            paymentTypes = paymentTypes,
            paymentTypeError = false
        ).updateInsufficientCredit()
    }

    // Delivery mode, payment type and, unless paying CASH_ON_TABLE, the phone number are passed
    // through requiredField with their field names. The total sent is the same derived total shown
    // on screen.
    fun toCreateOrder(): CreateOrder {
        val deliveryType = deliveryTypes.firstOrNull { it.selected }?.type
        val paymentType = paymentTypes.firstOrNull { it.selected }?.paymentType
        var orderItems = items
        // Extra lines are appended after the cart items, with positions continuing the count. For
        // example, with 3 items and a non-zero variation, the variation line gets position 4 and a
        // shipping line then gets 5. A zero variation or zero fee adds no line.
        if (variation != null && variation.signum() != 0 && variationType != null) {
            orderItems = orderItems + CreateOrder.Item.variationSubTotalItem(variation, variationType, orderItems.size + 1)
        }
        if (shippingFee.signum() != 0 && deliveryTypes.any { it.selected && it.type == McDeliveryMode.DELIVERY }) {
            orderItems = orderItems + CreateOrder.Item.shippingFeeItem(shippingFee, orderItems.size + 1)
        }
        return CreateOrder(
            idSalesPoint,
            idFidelityIdentifier,
            total,
            selectedDeliveryTime?.startTime,
            requiredField(deliveryType, "deliveryMode"),
            address,
            note,
            null,
            requiredField(paymentType, "paymentType"),
            orderItems,
            customerVerifiedEmail,
            if (paymentType == PaymentType.CASH_ON_TABLE) phoneNumber.orEmpty() else requiredField(phoneNumber, "phoneNumber"),
            otherDeliveryDestination,
            table?.id
        )
    }

    // Every payment type receives the current total as its amount. A selected CN_CREDIT is
    // deselected when its known credit is below the total, for example credit 40 against a total
    // of 45; a null creditAvailable never deselects. This must run after anything that can change
    // the total, such as the address country, delivery type or filtered slots.
    fun updateInsufficientCredit(): CreateOrderViewState {
        return copy(paymentTypes = paymentTypes.map { payment ->
            payment.copy(
                amount = total,
                selected = payment.selected && (
                    payment.paymentType != PaymentType.CN_CREDIT ||
                        payment.creditAvailable == null ||
                        payment.creditAvailable >= total
                    )
            )
        })
    }

    fun setOtherDestination(otherDestination: String?): CreateOrderViewState {
        return copy(otherDeliveryDestination = otherDestination).updateInsufficientCredit()
    }

    fun setTable(table: Table?): CreateOrderViewState {
        return copy(table = table).updateInsufficientCredit()
    }

    fun updateAddress(address: Address): CreateOrderViewState {
        return copy(address = address).updateInsufficientCredit()
    }

    // The checks are chained with elvis, so the first non-null result wins. They run in this
    // order: delivery type, then address for shipping, then table or other destination, then day,
    // time and payment, then phone, then name, then amount. A null result means the state can be
    // submitted.
    fun validate(): Validation? = when {
        !(deliveryTypes.any { it.selected } && !deliveryTypeError) -> Validation.DELIVERY_TYPE
        deliveryTypes.any { it.selected && it.type == McDeliveryMode.DELIVERY } -> when {
            address == null -> Validation.ADDRESS_NULL
            // The distance check runs only when a non-zero maximum and the sales point position
            // are both known. Without them, any non-null address passes.
            maxShippingDistance != null && maxShippingDistance != 0 && salesPointLatLng != null -> address.latLng
                .let { addressPosition ->
                    if (addressPosition == null) {
                        Validation.ADDRESS_NOT_LOCATED
                    } else {
                        // Location.distanceBetween writes the distance in meters into the first
                        // element of this array.
                        val results = FloatArray(1)
                        Location.distanceBetween(
                            salesPointLatLng.latitude,
                            salesPointLatLng.longitude,
                            addressPosition.latitude,
                            addressPosition.longitude,
                            results
                        )
                        // The maximum is multiplied by 1000 to compare it with meters, so it is
                        // treated as kilometers. A limit of 5 allows 5000 m, and an address 6200 m
                        // away fails.
                        if (results[0] > (maxShippingDistance * 1000)) {
                            Validation.ADDRESS_MAX_DISTANCE
                        } else null
                    }
                }
            else -> null
        }
        else -> null
    } ?: when {
        // A table is required only when TABLE is selected; an OTHER delivery instead needs a
        // non-blank destination.
        table == null && deliveryTypes.any { it.selected && it.type == McDeliveryMode.TABLE } -> Validation.TABLE_NULL
        deliveryTypes.any { it.selected && it.type == McDeliveryMode.OTHER } -> when {
            otherDeliveryDestination.isNullOrBlank() -> Validation.OTHER_DESTINATION_NULL
            else -> null
        }
        else -> null
    } ?: when {
        (deliveryTimeEnabled && selectedDeliveryDay == null) || deliveryDayError -> Validation.DELIVERY_DUE_DAY
        (deliveryTimeEnabled && selectedDeliveryTime == null) || deliveryTimeError -> Validation.DELIVERY_DUE_TIME
        // A paymentTypeError blocks submission even when a type is selected. combine keeps that
        // error only when more than one payment type exists.
        !paymentTypes.any { it.selected } || paymentTypeError -> Validation.PAYMENT_TYPE
        else -> null
    } ?: if (!phoneNumber.isNullOrBlank()) {
        null
    } else {
        // The phone number can be missing only when every selected payment type is CASH_ON_TABLE,
        // or when none is selected. With no selection, the PAYMENT_TYPE check above has already
        // returned.
        if (paymentTypes.any { it.paymentType != PaymentType.CASH_ON_TABLE && it.selected }) {
            Validation.PHONE_NUMBER
        } else null
    } ?: if (!name.isNullOrBlank()) {
        null
    } else {
        // The name follows the same rule as the phone number: it is needed unless paying
        // CASH_ON_TABLE.
        if (paymentTypes.any { it.paymentType != PaymentType.CASH_ON_TABLE && it.selected }) {
            Validation.NAME
        } else null
    } ?: if (total > BigDecimal.ZERO) {
        null
    } else {
        // A total of zero or less is rejected unless the selected payment is CASH_ON_DELIVERY.
        if (paymentTypes.any { it.paymentType != PaymentType.CASH_ON_DELIVERY && it.selected }) {
            Validation.INVALID_AMOUNT
        } else null
    }

    companion object {
        /**
         * The source argument is a freshly built state and provides prices, items, slots and
         * available options, while viewState carries the user's earlier choices. Each choice is
         * carried over only if it still fits the source. Fields not listed in the copy, such as
         * name and lotteryCode, come from source, and results and progress flags are reset.
         */
        fun combine(source: CreateOrderViewState, viewState: CreateOrderViewState): CreateOrderViewState = run {
            // The previous delivery type is reused only if the source still offers it. Otherwise
            // each type keeps the selection source gave it, which comes from the single-option
            // preselection in fromOrderSettings.
            val selectedDeliveryType = viewState.deliveryTypes
                .firstOrNull { sourceDelivery ->
                    sourceDelivery.selected && source.deliveryTypes.any { it.type == sourceDelivery.type }
                }?.type
            val deliveryTypes = source.deliveryTypes.map { it.copy(selected = selectedDeliveryType?.let { selected -> it.type == selected } ?: it.selected) }
            val selectedDeliveryTypeResult = deliveryTypes.firstOrNull { it.selected }
            val hasOtherType = deliveryTypes.any { it.type == McDeliveryMode.OTHER }
            val address = viewState.address ?: source.address
            // This uses source's filtered deliveryDays, which is computed with source's own
            // delivery selection, total and cart size, not the merged ones.
            val deliveryDay = source.deliveryDays
            // A previous day or time that was flagged as an error is discarded. A time is kept
            // only if an equal slot exists on the kept day and, for DELIVERY, that slot is
            // available.
            val selectedDay = viewState.selectedDeliveryDay.takeIf { !viewState.deliveryDayError }
                ?.let { day -> deliveryDay.firstOrNull { it.day == day } }?.day
            val selectedTime = viewState.selectedDeliveryTime.takeIf { !viewState.deliveryTimeError }
                ?.let { time ->
                    deliveryDay.firstOrNull { it.day == selectedDay }?.times?.firstOrNull {
                        it == time && (
                            selectedDeliveryTypeResult?.type != McDeliveryMode.DELIVERY ||
                                it.isAvailable
                            )
                    }
                }
            val selectedPaymentType = viewState.paymentTypes.firstOrNull { it.selected }?.paymentType
            // Payment selection is restored by type. When source offers exactly one payment type,
            // it is selected regardless.
            val paymentTypes = source.paymentTypes.map { it.copy(selected = it.paymentType == selectedPaymentType || source.paymentTypes.size == 1) }
            // An error flag is kept only when there is a real choice to make. With a single
            // option, the error is dropped.
            val deliveryTypeError = deliveryTypes.size > 1 && viewState.deliveryTypeError
            val paymentTypeError = paymentTypes.size > 1 && viewState.paymentTypeError
            // A phone number from the new settings takes precedence. A blank number typed earlier
            // becomes null.
            val phoneNumber = source.phoneNumber ?: viewState.phoneNumber?.nullIfBlank()
            // A typed destination survives only if the OTHER type is still offered.
            val otherDeliveryDestination = if (hasOtherType) viewState.otherDeliveryDestination else null

            source.copy(
                creatingOrder = false,
                selectingDeliveryTime = false,
                deliveryTypes = deliveryTypes,
                deliveryTypeError = deliveryTypeError,
                address = address,
                addressError = viewState.addressError,
                table = viewState.table,
                tableError = viewState.tableError,
                maxShippingDistance = source.maxShippingDistance,
                otherDeliveryDestination = otherDeliveryDestination,
                otherDeliveryDestinationError = viewState.otherDeliveryDestinationError,
                otherDeliveryName = source.otherDeliveryName,
                otherDeliveryInfo = source.otherDeliveryInfo,
                deliveryTimeVisible = source.deliveryTimeVisible,
                deliveryDaysComplete = deliveryDay,
                selectedDeliveryDay = selectedDay,
                deliveryDayError = viewState.deliveryDayError,
                selectedDeliveryTime = selectedTime,
                deliveryTimeError = viewState.deliveryTimeError,
                paymentTypes = paymentTypes,
                paymentTypeError = paymentTypeError,
                phoneNumber = phoneNumber,
                note = viewState.note,
                foreignShippingFee = source.foreignShippingFee,
                nationalShippingFee = source.nationalShippingFee,
                shippingFeeThreshold = source.shippingFeeThreshold,
                salesPointCountry = source.salesPointCountry,
                cartAmount = source.cartAmount,
                cartSize = source.cartSize,
                variation = source.variation,
                variationType = source.variationType,
                salesPointLatLng = source.salesPointLatLng,
                items = source.items,
                customerVerifiedEmail = source.customerVerifiedEmail,
                idSalesPoint = source.idSalesPoint,
                idFidelityIdentifier = source.idFidelityIdentifier,
                errorResult = null,
                successResult = null
            ).updateInsufficientCredit()
        }

        /**
         * Builds the initial state with nothing chosen except where there is only one option. The
         * shipping threshold is passed on only when positive.
         */
        fun fromOrderSettings(settings: CreateOrderSettings): CreateOrderViewState = run {
            // Each type is included only when its settings flag is set, in the order PICKUP,
            // TABLE, DELIVERY, OTHER. The OTHER label prefers the configured name.
            val supportedDeliveryTypes = listOfNotNull(
                DeliveryType(
                    type = McDeliveryMode.PICKUP,
                    displayType = getString(R.string.order_delivery_type_pick_up),
                    selected = false,
                    available = true,
                ).takeIf { settings.pickUpEnabled },
                DeliveryType(
                    type = McDeliveryMode.TABLE,
                    displayType = getString(R.string.order_delivery_type_table),
                    selected = false,
                    available = true,
                ).takeIf { settings.tableEnabled },
                DeliveryType(
                    type = McDeliveryMode.DELIVERY,
                    displayType = getString(R.string.order_delivery_type_shipping),
                    selected = false,
                    available = true,
                ).takeIf { settings.shippingEnabled },
                DeliveryType(
                    type = McDeliveryMode.OTHER,
                    displayType = settings.otherName ?: getString(R.string.order_delivery_type_other),
                    selected = false,
                    available = true,
                ).takeIf { settings.otherEnabled }
            )
            // When exactly one delivery type is offered it starts selected; otherwise none is.
            val selectedDeliveryTypes = supportedDeliveryTypes.map { it.copy(selected = supportedDeliveryTypes.size == 1) }

            // Payment types follow the settings order. A lone payment type starts selected, and
            // every type starts available with amount zero until updateInsufficientCredit stamps
            // in the total.
            val supportedPaymentTypes = settings.paymentTypes.map {
                CreateOrderPaymentType(
                    paymentType = it,
                    display = when {
                        // STRIPE or TSPAY gets the generic card label when it is the only one of
                        // the two configured. When both are configured, each gets its own label
                        // from display.
                        it == PaymentType.STRIPE && !settings.paymentTypes.contains(PaymentType.TSPAY) -> getString(R.string.order_payment_type_card)
                        it == PaymentType.TSPAY && !settings.paymentTypes.contains(PaymentType.STRIPE) -> getString(R.string.order_payment_type_card)
                        else -> display(it)
                    },
                    amount = BigDecimal.ZERO,
                    selected = settings.paymentTypes.size == 1,
                    available = true,
                    creditAvailable = if (it == PaymentType.CN_CREDIT) {
                        // A missing prepaid balance counts as zero credit, so a preselected
                        // CN_CREDIT is dropped by updateInsufficientCredit whenever the total is
                        // positive.
                        settings.customerPrepaidAccountAmount ?: BigDecimal.ZERO
                    } else null
                )
            }

            // Ends with updateInsufficientCredit so payment amounts and credit checks already
            // reflect the first computed total.
            CreateOrderViewState(
                creatingOrder = false,
                salesPoint = settings.salesPoint,
                selectingDeliveryTime = false,
                deliveryTypes = selectedDeliveryTypes,
                deliveryTypeError = false,
                address = settings.customerAddress,
                addressError = false,
                table = null,
                tableError = false,
                maxShippingDistance = settings.maxShippingDistance,
                otherDeliveryDestination = null,
                otherDeliveryDestinationError = false,
                otherDeliveryName = settings.otherName ?: getString(R.string.order_delivery_type_other),
                otherDeliveryInfo = settings.otherInfo,
                deliveryTimeVisible = settings.deliveryTimeVisible,
                deliveryDaysComplete = settings.deliveryDays,
                selectedDeliveryDay = null,
                deliveryDayError = false,
                selectedDeliveryTime = null,
                deliveryTimeError = false,
                paymentTypes = supportedPaymentTypes,
                paymentTypeError = false,
                phoneNumber = settings.customerPhoneNumber,
                name = settings.customerName,
                note = null,
                foreignShippingFee = settings.foreignShippingFee,
                nationalShippingFee = settings.nationalShippingFee,
                shippingFeeThreshold = settings.shippingFeeThreshold?.takeIf { it > BigDecimal.ZERO },
                salesPointCountry = settings.salesPointCountry,
                cartAmount = settings.cartAmount,
                cartSize = settings.cartSize,
                variation = settings.variation,
                variationType = settings.variationType,
                salesPointLatLng = settings.salesPointLatLng,
                items = settings.items,
                customerVerifiedEmail = settings.customerVerifiedEmail,
                idSalesPoint = settings.idSalesPoint,
                idFidelityIdentifier = settings.idFidelityIdentifier,
                errorResult = null,
                successResult = null,
                lotteryCode = settings.lotteryCode,
            ).updateInsufficientCredit()
        }
    }
}
