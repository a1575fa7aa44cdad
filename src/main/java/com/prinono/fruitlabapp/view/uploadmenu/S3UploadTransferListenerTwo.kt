package com.prinono.fruitlabapp.view.uploadmenu

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.ResponseModel

/**
 * Every COMPLETED transfer adds to the shared counter. Success is posted once the count reaches
 * imageURIs.size, e.g. on completion 2 of 2.
 */
class S3UploadTransferListenerTwo(private val step: S3UploadStep): TransferListener{
    override fun onError(id: Int, ex: Exception) {
        val model = ResponseModel()
        model.success = 0
        // postValue can be called from any thread. Each failed transfer posts an Error with
        // success=0.
        step.postEditFragment.uploadViewModel.ldUploadedAllFiles.postValue(Resource.Error(message = ex.localizedMessage?:"", data = model))

    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {


    }

    override fun onStateChanged(id: Int, state: TransferState) {
        if(state==TransferState.COMPLETED) {
            step.postEditFragment.imagesUploadedCount+=1
            if(step.postEditFragment.imageURIs.size == step.postEditFragment.imagesUploadedCount){
                val model = ResponseModel()
                model.success=1
                step.postEditFragment.uploadViewModel.ldUploadedAllFiles.postValue(Resource.Success(data = model))
            }

        }
    }
}
