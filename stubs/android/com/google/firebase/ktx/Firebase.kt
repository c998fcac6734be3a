// Stand-in for com.google.firebase.ktx.Firebase (Firebase KTX, which no registry serves): the receiver of
// the per-product extension properties.
package com.google.firebase.ktx

object Firebase
