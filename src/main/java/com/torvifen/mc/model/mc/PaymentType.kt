package com.torvifen.mc.model.mc

// The payment types of the sales point configuration and of create order: the same values as an order's payment type
typealias PaymentType = McExternalOrdersPaymentType
