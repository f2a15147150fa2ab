/*
 * Each suspend method passes its arguments unchanged to the same-named call on the injected
 * AddRegularVisitorRequest and returns whatever the inherited handleResult makes of that call's
 * result. Only the constructor's request is held, so calls share no other state.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.RegularVisitorEditModel
import com.lanravik.sentinel.domain.AddRegularVisitorRequest

/**
 * Return types are inferred from handleResult, so changing a request method's return type also
 * changes the type callers get from the matching method here.
 */
class AddRegularVisitorRepository(val request: AddRegularVisitorRequest): BaseRepository() {

    /**
     * phoneNumber and page are both String, so swapping them still compiles. Keep the order
     * request expects.
     */
    suspend fun getAllRegularVisitor(
        phoneNumber: String?,
        page: String?
    ) = handleResult(
       request.getAllRegularVisitor(
            phoneNumber,
            page
        )
    )

    suspend fun addRegularExistingVisitor(
        addRegular: AddRegularVisitorModel.AddRegularVisitorExistingRequest
    ) = handleResult(
        request.addRegularExistingVisitor(
            addRegular
        )
    )

    suspend fun addRegularVisitor(
        addRegular: AddRegularVisitorModel.AddRegularVisitorRequest
    ) = handleResult(
        request.addRegularVisitor(
            addRegular
        )
    )

    suspend fun regularVisitorEdit(
        addRegular: RegularVisitorEditModel
    ) = handleResult(
        request.regularVisitorEdit(
            addRegular
        )
    )

    suspend fun findByMobile(
        addRegular: AddRegularVisitorModel.FindByMobileRequest
    ) = handleResult(
        request.findByMobile(
            addRegular
        )
    )

    suspend fun otpVerify(
        addRegular: AddRegularVisitorModel.OtpVerifyRequest
    ) = handleResult(
        request.otpVerify(
            addRegular
        )
    )

    suspend fun getAllServiceCategory() = handleResult(
        request.getAllServiceCategory()
    )

    /**
     * mobileNo and schemaName are both non-null String, so the same swap risk as
     * getAllRegularVisitor applies; keep the order request expects.
     */
    suspend fun resendOtp(
        mobileNo: String,
        schemaName: String

    ) = handleResult(
        request.resendOtp(
            mobileNo,
            schemaName
        )
    )


}
