package com.prinono.fruitlabapp.view.uploadmenu

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import java.io.File
import java.util.UUID

/**
 * One photo upload of a post; its listener counts the completions on the fragment.
 */
class S3UploadStep(val postEditFragment: PostEditPageFragment)

/**
 * Uploads one image of the post with the upload-area keys, under a fresh key that ends in the
 * image's [index] (the edit page orders a post's images by that digit) and is stored at [index] of
 * the fragment's uploaded names.
 */
fun uploadToS3(postEditFragment: PostEditPageFragment, index: Int, file: File) {
    val clientConfiguration = ClientConfiguration()
    clientConfiguration.maxErrorRetry = 3
    val s3 = AmazonS3Client(
        BasicAWSCredentials(postEditFragment.uploadAccessKey, postEditFragment.uploadSecretKey),
        clientConfiguration
    )
    s3.setRegion(Region.getRegion(Regions.EU_WEST_2))
    s3.setEndpoint("https://s3-eu-west-2.amazonaws.com/")
    val transferUtility = TransferUtility.builder()
        .defaultBucket("vod-flab")
        .context(postEditFragment.requireContext())
        .s3Client(s3)
        .build()
    val fileName = "uploads/" + UUID.randomUUID().toString() + "_" + index + "." + file.extension
    val names = postEditFragment.imagesUploadedNames
    synchronized(names) {
        while (names.size <= index) names.add("")
        names[index] = fileName
    }
    transferUtility.upload("vod-flab", fileName, file)
        .setTransferListener(S3UploadTransferListener(S3UploadStep(postEditFragment)))
}
