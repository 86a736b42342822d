/*
 * Reports an upload's success with the resulting url, its failure, or its progress as current
 * length against content length, each call tied to the media item and message.
 */
package yz.drasarex.kit.interfaces

import yz.drasarex.im.message.Message
import yz.drasarex.kit.util.pictureSelector.bean.MediaBean

interface UploadFileCallback {

    fun onUploadSuccess(mediaBean:MediaBean,message: Message,url:String)

    fun onUploadError(mediaBean:MediaBean,message: Message)

    fun onUploadProgress(currentLength:Long,contentLength:Long,mediaBean:MediaBean,message: Message)
}
