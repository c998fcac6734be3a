/*
 * Unwraps payment and wallet envelopes into PaymentResponse or WalletBalanceResponse, setting one
 * field per call; a null DTO or null data leaves that field null.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import app.model.PaymentResponse
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentDetailDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WalletBalanceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WalletTransactionsDTO
import model.WalletBalanceResponse

class PaymentDTOMapper {
    fun mapToDomain(dto: PaymentDTO?) = PaymentResponse(payment = dto?.data)
}

class PaymentDetailDTOMapper {
    fun mapToDomain(dto: PaymentDetailDTO?) = PaymentResponse(paymentDetail = dto?.data)
}

class WalletBalanceDTOMapper {
    fun mapToDomain(dto: WalletBalanceDTO?) = WalletBalanceResponse(companyWallet = dto?.data)
}

/**
 * Fills only transactions, so a balance and its transactions arrive in two separate
 * WalletBalanceResponse objects.
 */
class WalletTransactionDTOMapper {
    fun mapToDomain(dto: WalletTransactionsDTO?) = WalletBalanceResponse(transactions = dto?.data)
}
