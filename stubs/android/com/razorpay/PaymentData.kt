// Stand-in for Razorpay Checkout's PaymentData (com.razorpay:checkout).
package com.razorpay

class PaymentData(val orderId: String?, val paymentId: String?)
