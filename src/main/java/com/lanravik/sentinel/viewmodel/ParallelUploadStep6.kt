package com.lanravik.sentinel.viewmodel

import android.net.Uri

internal fun AddRegularVisitorViewModel.parallelUploadStep6() {
            // Uploads only when the visitor and imageUrlLocal are both non-null. Otherwise no
            // upload starts and no callback is created.
            _visitor.value?.let { visitor ->
                visitor.imageUrlLocal?.let { filePath ->
                    val fileUri = Uri.parse(filePath)
                    awsUploader.upload(
                        fileUri,
                        "user",
                        UploadUserImageCallback()
                    )
                }
            }
        }
