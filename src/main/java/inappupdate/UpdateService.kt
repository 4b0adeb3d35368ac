package inappupdate

/** The developer tools' in-app update: starts a flexible update and installs the downloaded one. */
interface UpdateService {
    fun startUpdate()
    fun completeUpdate()
}
