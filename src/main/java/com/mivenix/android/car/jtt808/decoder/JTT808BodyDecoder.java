/*
 * Contract for turning a message body into a model object chosen by its message id.
 */
package com.mivenix.android.car.jtt808.decoder;

import com.mivenix.android.car.jtt808.CheckCodeErrorException;
import com.mivenix.android.car.jtt808.base.JTT808Body;

interface JTT808BodyDecoder {

    JTT808Body decode(int messageId,byte[] bytes) throws CheckCodeErrorException;
}
