/*
 * One question with its answer, listed in ProJobPackage.serviceQuestionAnswerDTOS.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable

data class ServiceQuestionAnswer(var question: String? = null, var answer: String? = null) : Serializable
