package app.permission

/**
 * 权限申请被拒绝回调 接口
 */
interface DeniedListener {
    /**
     * 回调方法
     *
     * @param deniedPermissions 拒绝的权限列表
     */
    fun onDenied(deniedPermissions: Array<String>)
}
