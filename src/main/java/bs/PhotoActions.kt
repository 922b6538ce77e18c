package bs

/** Where the session photo comes from. */
enum class PhotoActions { TakePhotoAction, PickImageAction }
