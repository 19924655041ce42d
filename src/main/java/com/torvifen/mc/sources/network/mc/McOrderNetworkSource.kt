/*
 * Bridges the app's mobile-commerce order models and the remote order API. Outgoing requests such
 * as a new order are built here as the API's Bill and Order entities, and responses are turned
 * back into app models wrapped in McResult observables. Read calls first ask the abstract
 * getIdSalesPoint for the current sales point. They chain the API call with successConcatMap, so
 * the request runs only after that lookup succeeds. Field-selection objects tell the API which
 * properties to return, and the detail query asks for more than the list query. Writes such as
 * create, paid and cancel take explicit ids and call McOrderApi directly.
 */
package com.torvifen.mc.sources.network.mc

import arrow.core.Either
import com.github.debop.kodatimes.days
import com.github.debop.kodatimes.minutes
import com.google.gson.Gson
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentType
import com.torvifen.cassanova.mobile.commerce.entity.impl.AccountFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.Bill
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItem
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItemCourseSku
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItemCourseSkuFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItemCourseSkuOptionValue
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItemCourseSkuOptionValueFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItemFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItemOptionValue
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItemOptionValueFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillSorts
import com.torvifen.cassanova.mobile.commerce.entity.impl.CourseFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.CurrencyFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelitySalesPointFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemImageFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderPayedRequest
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionValueFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.Order
import com.torvifen.cassanova.mobile.commerce.entity.impl.OrderFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.SalesPointFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.SkuFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.StripeSecretResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.Table
import com.torvifen.cassanova.mobile.commerce.entity.impl.TableFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.TableFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.TsPayLinkToSaveUrlResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableFilter
import com.torvifen.commons.util.date.Datetime
import com.torvifen.commons.util.date.Timestamp
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.successPageMap
import com.torvifen.mc.model.mapping.toModelDeliveryMode
import com.torvifen.mc.model.mapping.toModelVariationType
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderErrors
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.McOrderApi
import com.torvifen.mc.sources.settings.ISettingsSource
import io.reactivex.Observable
import java.math.BigDecimal
import org.joda.time.DateTime
import unnamed.CreateOrderMapper
import unnamed.ErrorReturnMappers

/**
 * Subclasses decide how the current sales point is found. All network calls go through the `order`
 * API instance.
 */
abstract class McOrderNetworkSource(val order: McOrderApi,
                                    val settings: ISettingsSource) {
    /**
     * Emits the current sales point id, which may be empty. getOrderDetail, getOrders and
     * getTableName all start from this stream, so a failure here means they never call the API.
     */
    abstract fun getIdSalesPoint(): Observable<McResult<Nullable<Long>>>

    // Fields requested when loading the detail of a single order
    internal fun getOrderDetailFields(): BillFields {
        // This one instance is passed both as the course-sku's sku fields and as the bill item's
        // own sku fields. Changing it changes both parts of the detail response.
        val skuFields = SkuFields(true, true,
                ItemFields(true, null, null, null, true, null, null, null, null, null, null, null, null, null,
                        ItemImageFields(true, true, true)),
                null, null, null, true)
        // Shared by plain item option values and course-sku option values, so both come back with
        // the same option properties.
        val optionValueFields = OptionValueFields(true, true, true, true, null, null, true)
        // This differs from the list query in getOrders. Here course-sku data is requested,
        // including CourseFields, along with item images through ItemFields. getOrders passes null
        // for the course-sku slot.
        return BillFields(true, true, null, null,
                BillItemFields(true, true, true, true, true, true, true, true, true, null, null, true, true, true, null,
                        BillItemOptionValueFields(true, true, true, optionValueFields),
                        BillItemCourseSkuFields(true, true, true, true, true, true, true, true, true, true,
                                BillItemCourseSkuOptionValueFields(true, true, true, false, optionValueFields),
                                skuFields,
                                CourseFields(null, true, null, null, null, null, true),
                                true),
                        skuFields),
                OrderFields(true, true, null, true, true, null, null, null, null, null, null, true, true, true, null, true),
                true,
                SalesPointFields(true, null,
                        AccountFields(true, CurrencyFields(true, true, true)),
                        null, null,
                        FidelitySalesPointFields(true, true, true)),
                true,
                null,
                true)
    }

    /**
     * Restricts the query to one order. The sales point list is set only when an id is known. For
     * example, (12, "A") gives orders [A] and sales points [12], while (null, "A") gives orders
     * [A] and leaves the sales point filter null.
     */
    internal fun getOrderDetailFilter(idSalesPoint: Long?, orderId: String): MobileCommerceOrderFilter =
            MobileCommerceOrderFilter(listOf(orderId), idSalesPoint?.let { listOf(it) })

    /**
     * Used together with getTableFilter by getTableName.
     */
    internal fun getTableFields(): TableFields = TableFields(true, true)

    /**
     * A one-element id list, which matches the page of size 1 requested in getTableName.
     */
    internal fun getTableFilter(idTable: String): TableFilter = TableFilter(listOf(idTable))

    // Re-reads an error payload as CreateOrderErrors through a JSON round trip; null when it cannot be converted
    internal fun toCreateOrderErrors(errors: Any?): Either<CreateOrderResult, CreateOrderErrors>? = try {
        // Serialising and then parsing matches properties by JSON name. Keys that
        // CreateOrderErrors lacks are ignored, and keys it expects but the payload lacks stay at
        // their defaults. A non-null result is always the Right side.
        val gson = Gson()
        Either.Right(gson.fromJson(gson.toJson(errors), CreateOrderErrors::class.java))
    } catch (e: Throwable) {
        null
    }

    /**
     * Builds the whole Bill locally from the request and posts it for the given sales point and
     * fidelity identifier. The reply is turned into either a result or an error set.
     */
    fun createOrder(createOrder: CreateOrder): Observable<McResult<Either<CreateOrderResult, CreateOrderErrors>>> {
        // Read once so that the bill's Timestamp and its local Datetime describe the same instant.
        val now = DateTime.now()
        // Option prices: a non-zero price wins and drops the percentage. A zero or null price with
        // a percentage sends price null and keeps the percentage, so price 0 with 10% sends null
        // and 10. With neither set, the price is ZERO. subtotal is true only when both variation
        // and variationType are set. For course skus, a missing multiplier becomes ONE and a null
        // option price becomes ZERO. componentPrice is filled only for composition items, falling
        // back to the sku price.
        val toSaveBill: Bill = Bill(
                amount=createOrder.amount,
                date = Timestamp(now),
                datetime = Datetime(now.toLocalDateTime()),
                billItems = createOrder.items.map{billItem -> BillItem(
                    idItem = billItem.idItem,
                    idCategory = billItem.idCategory,
                    idDepartment = billItem.idDepartment,
                    idSku = billItem.idSku,
                    idTax = billItem.idTax,
                    rowNumber = billItem.rowNumber,
                    quantity = billItem.quantity,
                    price = billItem.price,
                    shippingCost = billItem.shippingCost,
                    note = billItem.note,
                    itemOptionValues = billItem.optionValues?.map { optionValue -> BillItemOptionValue(
                        idOptionValue = optionValue.idOptionValue,
                        price = if ((optionValue.price?.signum() ?: 0) != 0) optionValue.price else if (optionValue.percentagePrice != null) null else BigDecimal.ZERO,
                        percentagePrice = if ((optionValue.price?.signum() ?: 0) != 0) null else optionValue.percentagePrice,
                        optionValue = null)
                    },
                    percentageVariation = billItem.variation,
                    variationType = billItem.variationType?.toModelVariationType(),
                    subtotal = (billItem.variation != null && billItem.variationType != null),
                    menu = billItem.menu ?: false,
                    composition = billItem.composition ?: false,
                    billItemCourseSkus = billItem.courseSkus?.map { billItemCourseSku ->
                        BillItemCourseSku(idCourse = billItemCourseSku.idCourse,
                                idItem = billItemCourseSku.idItem,
                                idSku = billItemCourseSku.idSku,
                                idCategory = billItemCourseSku.idCategory,
                                idDepartment = billItemCourseSku.idDepartment,
                                idTax = billItemCourseSku.idTax,
                                quantity = billItemCourseSku.quantity,
                                price = billItemCourseSku.price,
                                multiplier = billItemCourseSku.multiplier ?: BigDecimal.ONE,
                                courseSkuOptionValues = billItemCourseSku.billItemCourseSkuOptionValue?.map {optionValue -> BillItemCourseSkuOptionValue(
                                        idOptionValue = optionValue.idOptionValue,
                                        price = if (optionValue.price != null && optionValue.price != BigDecimal.ZERO) optionValue.price else BigDecimal.ZERO,
                                        percentagePrice = null)
                                },
                                componentPrice = if (billItem.composition == true) billItemCourseSku.componentPrice
                                        ?: billItemCourseSku.price else null)
                    })
                },
                order = Order(
                        dueDate = createOrder.dueDate?.let { Timestamp(it) },
                        dueDatetime = createOrder.dueDate?.let { Datetime(it.toLocalDateTime()) },
                        deliveryMode = createOrder.deliveryMode.toModelDeliveryMode(),
                        destinationStreet = createOrder.destinationAddress?.street,
                        destinationCountry = createOrder.destinationAddress?.country,
                        destinationCity = createOrder.destinationAddress?.city,
                        destinationZipcode = createOrder.destinationAddress?.zipCode,
                        transportNote = createOrder.transportNote,
                        destinationDistrict = createOrder.destinationAddress?.district,
                        prepay = createOrder.paymentType == PaymentType.CN_CREDIT || createOrder.paymentType == PaymentType.TSPAY || createOrder.paymentType == PaymentType.STRIPE,
                        prepaymentType = when (createOrder.paymentType) {
                            // Mirrors the prepay flag above: the three online methods map to the
                            // PrepaymentType of the same name. As a when expression used as a
                            // value, it must cover every PaymentType, so a new payment type will
                            // not compile until it is handled here.
                            PaymentType.CN_CREDIT -> PrepaymentType.CN_CREDIT
                            PaymentType.TSPAY -> PrepaymentType.TSPAY
                            PaymentType.STRIPE -> PrepaymentType.STRIPE
                            // Cash methods are not prepaid, so no prepayment type is sent.
                            PaymentType.CASH_ON_DELIVERY, PaymentType.CASH_ON_TABLE -> null
                        },
                        phoneNumber = createOrder.phoneNumber,
                        otherDeliveryDestination = createOrder.otherDeliveryDestination,
                        idTable = createOrder.idTable
                ),
                note = createOrder.note)
        // CreateOrderMapper receives this source and the original request to interpret the
        // response. Errors on the stream become a McResult value through
        // ErrorReturnMappers.createOrderError instead of ending the observable with onError.
        return order.createOrder(createOrder.idSalesPoint, createOrder.idFidelityIdentifier, toSaveBill).map(CreateOrderMapper(this, createOrder, 0))
                .onErrorReturn(ErrorReturnMappers.createOrderError)
    }

    /**
     * Asks the sales point for its available working periods in a window starting after the
     * processing delay. DeliveryDayMapper then shapes a successful reply into days, given the slot
     * size.
     */
    fun getOrderTimeSlots(idSalesPoint: Long, workingTimeSlotSize: Int?, minimumOrderProcessingTime: Int?): Observable<McResult<List<DeliveryDay>>> {
        // A null or negative processing time counts as zero minutes, so the window never starts
        // before now.
        val processingTime = Math.max(0, minimumOrderProcessingTime ?: 0)
        val start = DateTime().plus(processingTime.minutes())
        // The window end is 31 days after start, pushed to 23:59:59 of that day. For example, a
        // start at 10:45 gives an end 31 days later at 23:59:59. Milliseconds are not reset.
        val end = start.plus(31.days()).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
        val filter = WorkingPeriodsAvailableFilter(datetimeFrom = Timestamp(start), datetimeTo = Timestamp(end))
        return order.getWorkingPeriods(idSalesPoint, filter).successMap(DeliveryDayMapper(workingTimeSlotSize))
    }

    /**
     * The app enum is converted by name with valueOf. Every McPrepaymentType name must exist in
     * PrepaymentType, or valueOf throws IllegalArgumentException.
     */
    fun putOrderPayed(salesPointId: Long, orderId: String, prepaymentType: McPrepaymentType): Observable<McResult<Unit>> = order
            .putOrderPayed(salesPointId, orderId, MobileCommerceOrderPayedRequest(prepaymentType = PrepaymentType.valueOf(prepaymentType.toString())))

    /**
     * Passes straight through to the API, and its McResult is returned unchanged.
     */
    fun cancelOrder(salesPointId: Long, idOrder: String): Observable<McResult<Unit>> = order.cancelOrder(salesPointId, idOrder)

    /**
     * Fetches page 0 with size 1 and no sort, filtered to this order and, when known, the sales
     * point. BillToOrderDetailMapper converts the single bill.
     */
    fun getOrderDetail(orderId: String): Observable<McResult<McOrderDetail>> = getIdSalesPoint().successConcatMap { idSp ->
        order.getOrders(0,
                1,
                getOrderDetailFilter(idSp.value, orderId),
                getOrderDetailFields(),
                null)
                .successMap(BillToOrderDetailMapper(this@McOrderNetworkSource))
    }

    /**
     * page and size are forwarded as given, even when null. Without a sales point the filter is
     * null. The lighter field set leaves out course-sku data, and each page of bills becomes a
     * page of McOrder through BillToOrderMapper.
     */
    fun getOrders(page: Int?, size: Int?): Observable<McResult<Page<McOrder>>> = getIdSalesPoint().successConcatMap { spId ->
        order.getOrders(page,
                size,
                spId.value?.let { MobileCommerceOrderFilter(idSalesPoint = listOf(it)) },
                BillFields(true, true, null, null,
                        BillItemFields(null, true, null, null, null, true, true, true, true, true, true, null, null, true, null,
                                BillItemOptionValueFields(true, true, true,
                                        OptionValueFields(true, true, true, true, null, null, true)),
                                null,
                                SkuFields(true, true, null, null, null, null, true)),
                        OrderFields(true, true, null, true, true, null, null, null, null, null, null, true, true, true, null, true),
                        null,
                        SalesPointFields(true, null,
                                AccountFields(true, CurrencyFields(true, true, true)),
                                null, null,
                                FidelitySalesPointFields(null, true, true)),
                        true,
                        null,
                        true),
                BillSorts(null, null, -1L))
                .successPageMap(BillToOrderMapper(this@McOrderNetworkSource))
    }

    /**
     * Passes straight through; the sales point and order ids are supplied by the caller.
     */
    fun getStripeSecret(idSalesPoint: Long, idOrder: String): Observable<McResult<StripeSecretResult>> = order.getStripeSecret(idSalesPoint, idOrder)
    /**
     * Passes straight through, like getStripeSecret.
     */
    fun getTsPayLinkToSaveUrl(idSalesPoint: Long, idOrder: String): Observable<McResult<TsPayLinkToSaveUrlResult>> = order.getTsPayLinkToSaveUrl(idSalesPoint, idOrder)
    /**
     * Requests a one-row page of tables, filtered by id, for the current sales point. The sales
     * point id is passed even when it is null. PageObservableMapper turns that page into the
     * single Table emitted.
     */
    fun getTableName(idTable: String): Observable<McResult<Table>> = getIdSalesPoint().successConcatMap { spId ->
        order.getTableName(spId.value,
                0,
                1,
                getTableFilter(idTable),
                getTableFields())
                .successConcatMap(PageObservableMapper())
    }

}
