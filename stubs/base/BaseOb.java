// Stand-in for an unidentified library interface that contract.BaseSink and BaseSource implement.
package base;

public interface BaseOb {
}
