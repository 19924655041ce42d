package com.torvifen.mc.model.mc

// The content of a table's QR code, read as JSON
data class TableQr(val idTable: String, val tableName: String)
