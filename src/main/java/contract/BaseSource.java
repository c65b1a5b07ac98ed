/*
 * Abstract base that combines ContractAc and BaseOb without adding members.
 */
package contract;

import base.BaseOb;
import core.ContractAc;

public abstract class BaseSource implements ContractAc, BaseOb {
}
