package unnamed

import com.torvifen.mc.repository.mc.McCreateOrderRepository

class ConfigurationUpdater(private val repository: McCreateOrderRepository): Function1<Unit, Any?> {
    override fun invoke(p1: Unit): Any? {
        return repository.commonRepository.updateConfiguration()
    }
}
