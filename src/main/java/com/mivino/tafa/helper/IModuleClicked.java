/*
 * Callback handing a listener the module bean of a clicked menu item.
 */
package com.mivino.tafa.helper;

import com.mivino.tafa.service.response.InitResponse;

public interface IModuleClicked {

    public void onMenuItemClick(InitResponse.ResultBean.ModulesBean moduleBean);
}
