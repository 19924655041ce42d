package com.torvifen.mc.model.mc

import com.torvifen.mc.common.displayShortTime

// A delivery slot as the customer picks it: a delivery arrives within the slot, other modes are ready at its start
data class DateTimeRange(val deliveryTime: DeliveryTime, val deliveryType: McDeliveryMode?) {
    val startTime = deliveryTime.startTime

    fun displayShortTime(): String = if (deliveryType == McDeliveryMode.DELIVERY)
        "${deliveryTime.startTime.displayShortTime()} - ${deliveryTime.endTime.displayShortTime()}"
    else deliveryTime.startTime.displayShortTime()
}
