/*
 * Parses a JSON string into a PaymentMoyserMigrate with Gson, using a TypeToken to supply the
 * target type, and returns the object, which may be null.
 */
package com.fendalor.testahel.parent.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fendalor.testahel.parent.data.model.PaymentMoyserMigrate

object GetObjectGson {

    fun getPaymentResult(objectData:String):PaymentMoyserMigrate?{
        val result =
            Gson().fromJson<PaymentMoyserMigrate>(
                objectData,
                object : TypeToken<PaymentMoyserMigrate>() {}.type
            )
        return result?.let {  result  }
    }
}
